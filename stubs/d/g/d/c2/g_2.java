/* IronSource interstitial listener stand-in (not served on Maven Central): a = load failed, b = show failed, e = closed. */
package d.g.d.c2;

import d.g.d.a2.c_2;

public interface g_2 {
    void a(c_2 error);

    void b(c_2 error);

    void e();

    void f();

    void g();

    void h();

    void k();
}
