/*
 * Builds and writes a complete HTTP/1.1 response. The text constructor sets Content-Length; the
 * stream and file constructors do not, so the body ends when the connection closes, which the
 * "Connection: close" header written every time announces. send() writes the head, then either
 * copies the body plainly or, when both a file and a listener are set, copies it while reporting
 * start, progress, completion or error. The body stream is closed in every case.
 */
package app.share.transfer.server;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.FileUtils;

/**
 * One HTTP answer: a status, a MIME type, headers and a body. A file body reports its transfer to
 * a TransferListener under the file's index and the client's address.
 */
public class Response {

    /**
     * The two statuses this class can answer with; code and description form the status line, e.g.
     * "HTTP/1.1 403 Forbidden".
     */
    public enum Status {
        OK(200, "OK"), FORBIDDEN(403, "Forbidden");

        public final int code;
        public final String description;

        Status(int code, String description) {
            this.code = code;
            this.description = description;
        }
    }

    public Status status;
    public String mimeType;
    public InputStream data;
    /**
     * Insertion order is kept, so headers go out in the order they were put.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public File file;
    /**
     * index and clientIp are passed back unchanged in every listener call, so the listener can
     * tell files and clients apart.
     */
    public int index;
    public String clientIp;
    public TransferListener listener;

    public Response(Status status, String mimeType, String text) {
        this(status, mimeType, new ByteArrayInputStream(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8)));
        // Counted in UTF-8 bytes, not characters, to match the encoded body; "é" counts as 2.
        headers.put("Content-Length", "" + (text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length));
    }

    public Response(Status status, String mimeType, InputStream data) {
        this.status = status;
        this.mimeType = mimeType;
        this.data = data;
    }

    /**
     * Opens the file now, so a missing file throws here.
     */
    public Response(Status status, String mimeType, String clientIp, File file, int index, TransferListener listener) throws FileNotFoundException {
        this(status, mimeType, new FileInputStream(file));
        this.file = file;
        this.index = index;
        this.clientIp = clientIp;
        this.listener = listener;
    }

    /**
     * Writes the status line, the headers and the body, and closes the body stream.
     */
    public void send(OutputStream out) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status.code + " " + status.description + "\r\n");
        if (mimeType != null) {
            head.append("Content-Type: ").append(mimeType).append("\r\n");
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        // Without both a file and a listener there is nothing to report, so the body is copied
        // plainly.
        if (file == null || listener == null) {
            copy(out);
            return;
        }
        String name = file.getName();
        long total = file.length();
        try {
            listener.onStart(name, clientIp, index);
            long sent = 0;
            long startTime = System.currentTimeMillis();
            int lastPercent = -1;
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = data.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                sent += read;
                // Example: a total of 10,485,760 bytes read in 65,536-byte chunks gives 6,553,600
                // / 10,485,760 = 0 for the first chunk, then 1, 1, 2, 3 and so on. An empty file
                // never enters this loop, so only onStart and onComplete are reported.
                int percent = total > 0 ? (int) (sent * 100 / total) : 100;
                // One report per percent step keeps the broadcasts few.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    // Clamped to 1 ms so a first chunk in the same millisecond does not divide by
                    // zero; 2,097,152 bytes in 2,000 ms gives 1,048,576 B/s, shown as "1.0 MB/s".
                    long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
                    String speed = FileUtils.formatSize(sent * 1000 / elapsed) + "/s";
                    // sent is passed as both the downloaded-bytes and the transfer-size argument.
                    listener.onProgress(name, clientIp, index, sent, speed, sent, percent);
                }
            }
            out.flush();
            listener.onComplete(name, clientIp, index);
        } catch (IOException e) {
            // Reported and then rethrown, so handle() in HttpServerBase logs it and closes the
            // connection.
            listener.onError(clientIp, e.getMessage(), e.getClass().getSimpleName(), index);
            throw e;
        } finally {
            data.close();
        }
    }

    private void copy(OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = data.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            data.close();
        }
    }
}
