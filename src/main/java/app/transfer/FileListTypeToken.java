package app.transfer;

import app.model.FileItem;

import d.e.e.b0.a_2;

import java.util.ArrayList;

// Captures the generic type ArrayList<FileItem>.
public class FileListTypeToken extends a_2<ArrayList<FileItem>> {
    /**
     * Takes a fragment but keeps nothing. Only the type argument matters.
     */
    public FileListTypeToken(FileListFragment fragment) {
    }
}
