/* IronSource logger stand-in (not served on Maven Central): logging is dropped. */
package d.g.d.a2;

public class d_2 {
    public enum a_2 {
        API
    }

    public void a(a_2 tag, String message, int level) {
    }
}
