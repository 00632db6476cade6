package app.receiver;

import java.util.ArrayList;

import app.model.FileItem;

/**
 * Subclassing keeps ArrayList<FileItem> in the class signature, where reflection can still read it
 * despite erasure.
 */
public class FileListTypeToken extends d.e.e.b0.a_2<ArrayList<FileItem>> {

    public FileListTypeToken(ReceivedFragment receivedFragment) {
    }
}
