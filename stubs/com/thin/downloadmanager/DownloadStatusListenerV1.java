/* ThinDownloadManager stand-in (not served on Maven Central): a request's status listener. */
package com.thin.downloadmanager;

/** Told on the main looper how a request goes; every callback is optional. */
public interface DownloadStatusListenerV1 {
    /**
     * Defaults make each callback optional here; ThinDownloadManager's interface requires all
     * three.
     */
    default void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {}

    default void onDownloadComplete(DownloadRequest downloadRequest) {}

    default void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {}
}
