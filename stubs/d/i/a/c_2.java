/* ThinDownloadManager stand-in (not served on Maven Central): one download request. */
package d.i.a;

import android.net.Uri;

/** A file to fetch from uri into the destination e. */
public class c_2 {
    public enum a_2 { LOW, NORMAL, HIGH }

    public final Uri uri;
    public int c;
    public Uri e;
    public d.i.a.a_2 f = new d.i.a.a_2();
    public d_2 g;
    public h h;
    public a_2 j = a_2.NORMAL;

    public c_2(Uri uri) {
        this.uri = uri;
    }
}
