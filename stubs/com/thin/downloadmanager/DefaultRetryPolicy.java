/* ThinDownloadManager stand-in (not served on Maven Central): the retry policy of a request. */
package com.thin.downloadmanager;

/** Default retry policy: the connect and read timeout of each attempt. */
public class DefaultRetryPolicy {
    /**
     * Only a timeout and no retry count, since this stub never retries.
     */
    int timeoutMs = 5000;
}
