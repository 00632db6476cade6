/* ThinDownloadManager stand-in (not served on Maven Central): the request queue and its worker. */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * currentRequests holds the requests not yet finished; downloadQueue is drained by one worker thread that
 * downloads each request in turn with HttpURLConnection and tells its listener on the main looper.
 */
public class DownloadRequestQueue {
    final Set<DownloadRequest> currentRequests = new HashSet<>();
    /**
     * A plain FIFO queue, so priority has no effect, unlike ThinDownloadManager, whose queue
     * orders requests by priority.
     */
    final LinkedBlockingQueue<DownloadRequest> downloadQueue = new LinkedBlockingQueue<>();
    final AtomicInteger sequenceGenerator = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadRequestQueue() {
        Thread worker = new Thread(() -> {
            while (true) {
                try {
                    DownloadRequest request = downloadQueue.take();
                    // One attempt per request: this stub never retries, while ThinDownloadManager
                    // retries under the request's retry policy.
                    download(request);
                    synchronized (currentRequests) {
                        currentRequests.remove(request);
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "DownloadDispatcher");
        worker.setDaemon(true);
        worker.start();
    }

    /** Registers the request, gives it the next download id and queues it for the worker. */
    int add(DownloadRequest request) {
        int downloadId = sequenceGenerator.incrementAndGet();
        request.requestQueue = this;
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        request.downloadId = downloadId;
        downloadQueue.add(request);
        return downloadId;
    }

    private void download(DownloadRequest request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            connection.setConnectTimeout(request.retryPolicy.timeoutMs);
            connection.setReadTimeout(request.retryPolicy.timeoutMs);
            int code = connection.getResponseCode();
            // Any status of 300 or more fails, so a redirect that HttpURLConnection does not
            // follow itself, such as HTTP to HTTPS, ends the download here, unlike
            // ThinDownloadManager, which follows redirects.
            if (code >= 300) {
                post(request, () -> request.statusListener.onDownloadFailed(request, code, "HTTP " + code));
                return;
            }
            long total = connection.getContentLengthLong();
            File file = new File(request.destinationUri.getPath());
            file.getParentFile().mkdirs();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        final long downloaded = done;
                        post(request, () -> request.statusListener.onProgress(request, total, downloaded, progress));
                    }
                }
            }
            if (total >= 0 && done != total) {
                post(request, () -> request.statusListener.onDownloadFailed(request, 0, "Incomplete download"));
            } else {
                post(request, () -> request.statusListener.onDownloadComplete(request));
            }
        } catch (Exception e) {
            post(request, () -> request.statusListener.onDownloadFailed(request, 0, e.toString()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(DownloadRequest request, Runnable callback) {
        if (request.statusListener != null) {
            main.post(callback);
        }
    }
}
