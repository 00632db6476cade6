/*
 * A single mutable record that carries a file, folder, app or header through scanning, selection,
 * transfer and history. Only the fields marked with SerializedName are renamed for Gson; all the
 * others keep their Java names in JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One file, folder, app or date header as the scanners, adapters, history and the transfer server
 * see it. The sender's /files JSON names its keys file_name, file_type, ... and Gson maps them here.
 */
public class FileItem implements Serializable {

    @SerializedName("file_name")
    public String name;
    @SerializedName("file_path")
    public String path;
    @SerializedName("file_size")
    public long size;
    // 1 image, 2 video, 3 apk, 4 audio, 5 file, 6 folder, 7 document
    @SerializedName("file_type")
    public int type;
    @SerializedName("file_mime_type")
    public String mimeType;
    public String packageName;
    @SerializedName("video_duration")
    public long duration;

    /**
     * This field has no SerializedName, so JSON fills it only under the key lastModified.
     */
    public long lastModified;
    public boolean isFile;
    public boolean isHeader;
    public boolean selected;
    /**
     * Starts as true on every new instance, so an item is selectable unless code sets this to
     * false.
     */
    public boolean selectable = true;
    public String albumId;
    public String label;

    // Transfer state: 1 waiting, 2 running, 4 failed, 6 complete
    public int status;
    public int progress;
    public long receivedSize;
    public long totalSize;
    public String localPath;
}
