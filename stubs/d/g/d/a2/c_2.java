/* IronSource error stand-in (not served on Maven Central): the no-fill error the stand-in reports. */
package d.g.d.a2;

public class c_2 {
    public final int code;
    public final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static c_2 noFill() {
        return new c_2(509, "No fill");
    }
}
