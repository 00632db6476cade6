/* IronSource banner listener stand-in (not served on Maven Central): m = loaded, d = load failed. */
package d.g.d.c2;

import d.g.d.a2.c_2;

public interface a_2 {
    void c();

    void d(c_2 error);

    void i();

    void j();

    void l();

    void m();
}
