/*
 * An immutable pair of a client IP and a message text, both fixed when the object is constructed.
 */
package app.server.model;

/**
 * One update the send server reported: the client it came from and its text.
 */
public class TransferFile {
    public final String clientIp;
    public final String text;

    public TransferFile(String clientIp, String text) {
        this.clientIp = clientIp;
        this.text = text;
    }
}
