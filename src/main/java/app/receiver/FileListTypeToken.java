/*
 * Gson type token that fixes ArrayList<FileItem> as the runtime generic type to deserialize.
 */
package app.receiver;

import java.util.ArrayList;

import app.model.FileItem;

import com.google.gson.reflect.TypeToken;

public class FileListTypeToken extends TypeToken<ArrayList<FileItem>> {

    public FileListTypeToken(ReceivedFragment receivedFragment) {
    }
}
