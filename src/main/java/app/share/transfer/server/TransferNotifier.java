/*
 * Turns transfer callbacks into notifications. Each callback calls the service's static
 * notifyTransfer with a message text and its own fixed code for the kind of event; onCancel does
 * nothing.
 */
package app.share.transfer.server;

import com.ShareAt.server.sender.SHAREthemService;

public class TransferNotifier implements TransferListener {
    public final SHAREthemService service;

    public TransferNotifier(SHAREthemService service) {
        this.service = service;
    }

    /**
     * Synchronized on this notifier, so progress and start updates from concurrent downloads don't
     * run at the same time. onComplete and onError are not synchronized.
     */
    @Override
    public synchronized void onProgress(String fileName, String clientIp, int fileIndex, long bytesDownloaded, String speed, long transferSize, int currentProgress) {
        SHAREthemService.notifyTransfer(service, fileName, currentProgress, "Transferring " + clientIp + " file(" + currentProgress + "%)\nSpeed: " + speed, clientIp, transferSize, fileIndex, speed, 2);
    }

    @Override
    public synchronized void onStart(String fileName, String clientIp, int fileIndex) {
        // Starts at 0 percent with size 0 and the text "null" as speed, since no bytes have moved
        // yet.
        SHAREthemService.notifyTransfer(service, fileName, 0, "Transferring " + clientIp + " file", clientIp, 0, fileIndex, "null", 7);
    }

    @Override
    public void onCancel(String clientIp) {

    }

    @Override
    public void onComplete(String fileName, String clientIp, int fileIndex) {
        SHAREthemService.notifyTransfer(service, fileName, 100, clientIp + " file transfer completed", clientIp, 0, fileIndex, "null", 6);
    }

    @Override
    public void onError(String clientIp, String errorMessage, String exceptionName, int fileIndex) {
        // The argument order differs from the other calls: the client IP fills the file-name slot,
        // and the exception name plus the index fills the client slot.
        SHAREthemService.notifyTransfer(service, clientIp, 0, "Error in file transfer: " + errorMessage, exceptionName + " pos => " + fileIndex, 0, fileIndex, "null", 3);
    }
}
