/* IronSource listener holder stand-in (not served on Maven Central): the interstitial listener the load failure goes to. */
package d.g.d;

import d.g.d.c2.g_2;

public class v {
    public static v b;

    public g_2 a;

    public static synchronized void b() {
        if (b == null) b = new v();
    }
}
