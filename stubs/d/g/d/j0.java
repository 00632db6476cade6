/* IronSource SDK object stand-in (not served on Maven Central): a logger and a listener slot. */
package d.g.d;

import d.g.d.a2.d_2;

public class j0 {
    private static final j0 instance = new j0();

    public final d_2 f = new d_2();
    public final v g = new v();

    public static j0 l() {
        return instance;
    }
}
