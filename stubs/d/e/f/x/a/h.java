/* Stand-in for the IronSource static facade (not served on Maven Central), under the name the code calls: never fills. Every interstitial or banner load fails with a no-fill error on the main looper, and no interstitial is ever ready. */
package d.e.f.x.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import d.g.d.a2.c_2;
import d.g.d.e0;
import d.g.d.f0;
import d.g.d.v;

public class h {

    /** Init: nothing to set up, since nothing is ever served. */
    public static void M(Activity activity, String appKey, f0 adUnit) {
    }

    /** Load interstitial: the listener registered in v.b gets the no-fill load failure. */
    public static void h0() {
        new Handler(Looper.getMainLooper()).post(() -> {
            v.b();
            if (v.b.a != null) v.b.a.a(c_2.noFill());
        });
    }

    /** Is an interstitial ready: never. */
    public static boolean V() {
        return false;
    }

    /** Show interstitial: nothing is ever ready, so nothing is shown. */
    public static void r0() {
    }

    /** A banner layout for the activity. */
    public static e0 createBanner(Activity activity) {
        return new e0(activity);
    }

    /** Load banner: the banner's listener gets the no-fill load failure. */
    public static void loadBanner(e0 banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.listener != null) banner.listener.d(c_2.noFill());
        });
    }
}
