package app.share.transfer.server;

public interface TransferListener {
    void onProgress(String fileName, String localIp, int fileIndex, long bytesDownloaded, String speed, long percent, int currentProgress);
    void onStart(String fileName, String localIp, int fileIndex);
    void onCancel(String localIp);
    void onComplete(String fileName, String localIp, int fileIndex);
    void onError(String ip, String errorMessage, String exceptionInfo, int exceptionIndex);
}
