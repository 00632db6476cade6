package app.share.transfer.server;

import com.ShareAt.server.sender.SHAREthemService;

public class TransferNotifier implements TransferListener {
    public final SHAREthemService service;

    public TransferNotifier(SHAREthemService service) {
        this.service = service;
    }

    @Override
    public synchronized void onProgress(String fileName, String localIp, int fileIndex, long bytesDownloaded, String speed, long percent, int currentProgress) {
        SHAREthemService.notifyTransfer(service, fileName, currentProgress, "Transferring " + localIp + " file(" + currentProgress + "%)\nSpeed: " + speed, localIp, percent, fileIndex, speed, 2);
    }

    @Override
    public synchronized void onStart(String fileName, String localIp, int fileIndex) {
        SHAREthemService.notifyTransfer(service, fileName, 0, "Transferring " + localIp + " file", localIp, 0, fileIndex, "null", 7);
    }

    @Override
    public void onCancel(String localIp) {

    }

    @Override
    public void onComplete(String fileName, String localIp, int fileIndex) {
        SHAREthemService.notifyTransfer(service, fileName, 100, localIp + " file transfer completed", localIp, 0, fileIndex, "null", 6);
    }

    @Override
    public void onError(String ip, String errorMessage, String exceptionName, int exceptionIndex) {
        SHAREthemService.notifyTransfer(service, ip, 0, "Error in file transfer: " + errorMessage, exceptionName + " pos => " + exceptionIndex, 0, exceptionIndex, "null", 3);
    }
}
