/* ThinDownloadManager stand-in (not served on Maven Central): one download request. */
package com.thin.downloadmanager;

import android.net.Uri;

/** A file to fetch from uri into the destination destinationUri. */
public class DownloadRequest {
    public enum Priority { LOW, NORMAL, HIGH, IMMEDIATE }

    final Uri uri;
    int downloadId;
    Uri destinationUri;
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
    DownloadRequestQueue requestQueue;
    DownloadStatusListenerV1 statusListener;
    Priority priority = Priority.NORMAL;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    /**
     * Stored but never read by this stub's queue, which runs requests in arrival order.
     */
    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }
}
