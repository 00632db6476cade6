/* IronSource banner layout stand-in (not served on Maven Central): holds the banner listener; never shows an ad. */
package d.g.d;

import android.app.Activity;
import android.widget.FrameLayout;

import d.g.d.c2.a_2;

public class e0 extends FrameLayout {
    public a_2 listener;

    public e0(Activity activity) {
        super(activity);
    }

    public void setBannerListener(a_2 listener) {
        this.listener = listener;
    }
}
