/*
 * Loads the device's audio files from the media store on a background thread and hands them to a
 * ScanListener. onPreExecute signals start on the UI thread. doInBackground signals reset from the
 * worker thread, builds one item per row whose file still exists, and sorts the items by name.
 * onPostExecute delivers the list on the UI thread. Rows that point at deleted files are passed to
 * the media scanner.
 */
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
  public ArrayList<FileItem> doInBackground(Void... params) {
    Cursor cursor;
    this.listener.onLoadReset();
    ArrayList<FileItem> items = new ArrayList<>();
    ArrayList<String> missingPaths = new ArrayList<>();
    Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    String[] projection = {"_id", "artist", "title", "_data", "album_id", "_display_name", "date_modified", "_size", "mime_type"};
    // A failing query is treated like a query with no results: the cursor becomes null and an
    // empty list is returned.
    try {
      cursor = this.activity.getContentResolver().query(uri, projection, null, null, "date_modified DESC");
    } catch (Exception e) {
      e.printStackTrace();
      cursor = null;
    }
    if (cursor != null && cursor.moveToFirst()) {
      int pathColumn = cursor.getColumnIndex("_data");
      int albumIdColumn = cursor.getColumnIndex("album_id");
      int nameColumn = cursor.getColumnIndex("_display_name");
      int modifiedColumn = cursor.getColumnIndex("date_modified");
      int sizeColumn = cursor.getColumnIndex("_size");
      int mimeTypeColumn = cursor.getColumnIndex("mime_type");
      do {
        String path = cursor.getString(pathColumn);
        File file = new File(path);
        if (!file.exists()) {
          missingPaths.add(file.getAbsolutePath());
        } else {
          FileItem item = new FileItem();
          item.name = cursor.getString(nameColumn);
          item.path = path;
          item.size = cursor.getLong(sizeColumn);
          // Type 4 marks audio items; the image, video and app scans use 1, 2 and 3.
          item.type = 4;
          item.lastModified = cursor.getLong(modifiedColumn);
          item.albumId = cursor.getString(albumIdColumn);
          item.isHeader = false;
          item.mimeType = cursor.getString(mimeTypeColumn);
          items.add(item);
        }
      } while (cursor.moveToNext());
      // Replaces the query's newest-first order with a case-insensitive name order, so for example
      // "beta", "Alpha" becomes "Alpha", "beta".
      Collections.sort(items, new SafeNameComparator(this));
    }
    // An empty cursor is closed too.
    if (cursor != null) {
      cursor.close();
    }
    if (missingPaths.size() > 0) {
      // let the media scanner drop entries whose files are gone
      MediaScannerConnection.scanFile(this.activity, missingPaths.toArray(new String[missingPaths.size()]), null, null);
    }
    return items;
  }
  /**
   * Runs on the UI thread with the list from doInBackground, which may be empty but is always a
   * list.
   */
  public void onPostExecute(ArrayList<FileItem> items) {
    super.onPostExecute(items);
    this.listener.onLoadFinished(items);
  }
}
