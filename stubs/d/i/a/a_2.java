/* ThinDownloadManager stand-in (not served on Maven Central): the retry policy of a request. */
package d.i.a;

/** Default retry policy: the connect and read timeout of each attempt. */
public class a_2 {
    public int timeoutMs = 5000;
}
