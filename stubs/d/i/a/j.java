/* ThinDownloadManager stand-in (not served on Maven Central): the manager, holding its request queue. */
package d.i.a;

/** The download manager; a null queue means it has been released. */
public class j {
    public d_2 a = new d_2();
}
