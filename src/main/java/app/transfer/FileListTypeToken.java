/*
 * Lets Gson read JSON into a list of FileItem rather than untyped maps.
 */
package app.transfer;

import app.model.FileItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic type ArrayList<FileItem>.
public class FileListTypeToken extends TypeToken<ArrayList<FileItem>> {
    public FileListTypeToken(TransferFragment fragment) {
    }
}
