package app.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.model.FileItem;

public class AudioScanTask extends AsyncTask<Void, Void, ArrayList<FileItem>> {
  @SuppressLint("StaticFieldLeak")
  public final Activity activity;
  public final ScanListener listener;
  public AudioScanTask(Activity activity, ScanListener scanListener) {
    this.activity = activity;
    this.listener = scanListener;
  }
  @Override 
  public void onPreExecute() {
    super.onPreExecute();
    this.listener.onLoadStart();
  }
  /**
   * Lists audio known to MediaStore whose file still exists, sorted by display name. A failed
   * query or an empty table gives an empty list.
   */
  public ArrayList<FileItem> doInBackground(Void... voidArr) {
    Cursor cursor;
    this.listener.onLoadReset();
    ArrayList arrayList = new ArrayList();
    ArrayList arrayList2 = new ArrayList();
    Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    String[] strArr = {"_id", "artist", "title", "_data", "album_id", "_display_name", "date_modified", "_size", "mime_type"};
    try {
      // The newest-first order asked for here is replaced by the name sort below.
      cursor = this.activity.getContentResolver().query(uri, strArr, null, null, "date_modified DESC");
    } catch (Exception e2) {
      e2.printStackTrace();
      cursor = null;
    }
    if (cursor != null && cursor.moveToFirst()) {
      cursor.getColumnIndex("_id");
      cursor.getColumnIndex("artist");
      cursor.getColumnIndex("title");
      // _data holds the file path. Rows whose file is gone are collected for the scanner and left
      // out of the list.
      int columnIndex4 = cursor.getColumnIndex("_data");
      int columnIndex5 = cursor.getColumnIndex("album_id");
      int columnIndex6 = cursor.getColumnIndex("_display_name");
      int columnIndex7 = cursor.getColumnIndex("date_modified");
      int columnIndex8 = cursor.getColumnIndex("_size");
      int columnIndex9 = cursor.getColumnIndex("mime_type");
      do {
        String string = cursor.getString(columnIndex4);
        File file = new File(string);
        if (!file.exists()) {
          arrayList2.add(file.getAbsolutePath());
        } else {
          FileItem fileItem = new FileItem();
          fileItem.name = cursor.getString(columnIndex6);
          fileItem.path = string;
          // Size comes from MediaStore, not the file.
          fileItem.size = cursor.getLong(columnIndex8);
          fileItem.type = 4;
          // This is MediaStore's date_modified, which is in seconds. Image and video items use the
          // file's time in milliseconds.
          fileItem.lastModified = cursor.getLong(columnIndex7);
          fileItem.albumId = cursor.getString(columnIndex5);
          fileItem.isHeader = false;
          fileItem.mimeType = cursor.getString(columnIndex9);
          arrayList.add(fileItem);
        }
      } while (cursor.moveToNext());
      // The sort runs only when at least one row was read.
      Collections.sort(arrayList, new SafeNameComparator(this));
    }
    // An empty cursor is closed too.
    if (cursor != null) {
      cursor.close();
    }
    // Stale paths go to the scanner in one call, and only if there is at least one.
    if (arrayList2.size() > 0) {
      // let the media scanner drop entries whose files are gone
      MediaScannerConnection.scanFile(this.activity, (String[]) arrayList2.toArray(new String[arrayList2.size()]), null, null);
    }
    return arrayList;
  }
  public void onPostExecute(ArrayList<FileItem> arrayList) {
    super.onPostExecute(arrayList);
    this.listener.onLoadFinished(arrayList);
  }
}
