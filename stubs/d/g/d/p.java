/* IronSource callback holder stand-in (not served on Maven Central): holds the interstitial listener. */
package d.g.d;

import d.g.d.c2.g_2;

public class p {
    private static final p instance = new p();

    public g_2 c;

    public static p a() {
        return instance;
    }
}
