/*
 * Callbacks a file transfer reports through: start, progress (bytes, speed, size and percent),
 * completion, cancel and error. Each is keyed by client IP, and every callback except cancel also
 * carries the file index.
 */
package app.share.transfer.server;

public interface TransferListener {
    void onProgress(String fileName, String clientIp, int fileIndex, long bytesDownloaded, String speed, long transferSize, int currentProgress);
    void onStart(String fileName, String clientIp, int fileIndex);
    void onCancel(String clientIp);
    void onComplete(String fileName, String clientIp, int fileIndex);
    void onError(String clientIp, String errorMessage, String exceptionName, int fileIndex);
}
