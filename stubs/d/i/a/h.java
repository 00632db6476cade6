/* ThinDownloadManager stand-in (not served on Maven Central): a request's status listener. */
package d.i.a;

/** Told on the main looper how a request goes; every callback is optional. */
public interface h {
    default void onProgress(c_2 request, long totalBytes, long downloadedBytes, int progress) {}

    default void onComplete(c_2 request) {}

    default void onFailed(c_2 request, int errorCode, String errorMessage) {}
}
