/* ThinDownloadManager stand-in (not served on Maven Central): the request queue and its worker. */
package d.i.a;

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
 * Requests in a holds the requests not yet finished; b is drained by one worker thread that
 * downloads each request in turn with HttpURLConnection and tells its listener on the main looper.
 */
public class d_2 {
    public final Set<c_2> a = new HashSet<>();
    public final LinkedBlockingQueue<c_2> b = new LinkedBlockingQueue<>();
    public final AtomicInteger d = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    public d_2() {
        Thread worker = new Thread(() -> {
            while (true) {
                try {
                    c_2 request = b.take();
                    download(request);
                    synchronized (a) {
                        a.remove(request);
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "DownloadDispatcher");
        worker.setDaemon(true);
        worker.start();
    }

    private void download(c_2 request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            connection.setConnectTimeout(request.f.timeoutMs);
            connection.setReadTimeout(request.f.timeoutMs);
            int code = connection.getResponseCode();
            if (code >= 300) {
                post(request, () -> request.h.onFailed(request, code, "HTTP " + code));
                return;
            }
            long total = connection.getContentLengthLong();
            File file = new File(request.e.getPath());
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
                        post(request, () -> request.h.onProgress(request, total, downloaded, progress));
                    }
                }
            }
            if (total >= 0 && done != total) {
                post(request, () -> request.h.onFailed(request, 0, "Incomplete download"));
            } else {
                post(request, () -> request.h.onComplete(request));
            }
        } catch (Exception e) {
            post(request, () -> request.h.onFailed(request, 0, e.toString()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(c_2 request, Runnable callback) {
        if (request.h != null) {
            main.post(callback);
        }
    }
}
