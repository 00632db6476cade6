/* ThinDownloadManager stand-in (not served on Maven Central): the manager, holding its request queue. */
package com.thin.downloadmanager;

/** The download manager; a null queue means it has been released. */
public class ThinDownloadManager {
    /**
     * Never set to null in this stub, which has no release(), unlike ThinDownloadManager.
     */
    DownloadRequestQueue requestQueue = new DownloadRequestQueue();

    public ThinDownloadManager() {
    }

    /** Hands the request to the queue and returns its download id. */
    public int add(DownloadRequest request) {
        DownloadRequestQueue queue = requestQueue;
        if (queue == null) {
            throw new IllegalStateException("add(...) called on a released ThinDownloadManager.");
        }
        return queue.add(request);
    }
}
