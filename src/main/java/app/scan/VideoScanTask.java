/*
 * Loads video files from the media store on a background thread and returns a flat list in which a
 * header item opens each calendar day. Rows arrive newest-modified first. Each file that still
 * exists becomes a type 2 item carrying its duration, and a LinkedHashMap of day keys decides when
 * a new header is needed. Paths of missing files go to the media scanner once the cursor is
 * closed. The listener is told of start and finish on the UI thread and of reset from the worker
 * thread.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.model.DateGroup;
import app.model.FileItem;

public class VideoScanTask extends AsyncTask<Void, Void, ArrayList<FileItem>> {
  @SuppressLint("StaticFieldLeak")
  public Activity activity;
  public ScanListener listener;
  public VideoScanTask(Activity activity, ScanListener scanListener) {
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
    ArrayList<String> skippedPaths = new ArrayList<>();
    LinkedHashMap<String, DateGroup> dayGroups = new LinkedHashMap<>();
    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    String[] projection = {"_data", "_id", "title", "date_added", "_display_name", "date_modified", "_size", "mime_type", "duration"};
    try {
      // requireNonNull makes a null activity throw inside the try, so that case ends as a null
      // cursor and an empty result.
      cursor = Objects.requireNonNull(this.activity).getContentResolver().query(uri, projection, null, null, "date_modified DESC");
    } catch (Exception e) {
      e.printStackTrace();
      cursor = null;
    }
    if (cursor != null && cursor.moveToFirst()) {
      int pathColumn = cursor.getColumnIndexOrThrow("_data");
      // Both _data and duration are required columns: if either is absent, getColumnIndexOrThrow
      // raises an exception that escapes doInBackground.
      int durationColumn = cursor.getColumnIndexOrThrow("duration");
      int nameColumn = cursor.getColumnIndex("_display_name");
      int sizeColumn = cursor.getColumnIndex("_size");
      int mimeTypeColumn = cursor.getColumnIndex("mime_type");
      while (true) {
        String path = cursor.getString(pathColumn);
        // The media store duration is in milliseconds and is read for every row, even rows later
        // dropped as missing.
        int duration = cursor.getInt(durationColumn);
        if (!skippedPaths.contains(path)) {
          File file = new File(path);
          if (!file.exists()) {
            missingPaths.add(file.getAbsolutePath());
          } else {
            long lastModified = file.lastModified();
            // Groups by the local calendar day of the file's own modification time, rather than by
            // the date_modified column that sets the order.
            String dayKey = DateFormat.format("yyyyMMdd", new Date(lastModified)).toString();
            if (dayGroups.containsKey(dayKey)) {
              DateGroup dateGroup = dayGroups.get(dayKey);
              // The day's items are copied into a fresh list, so each replacement DateGroup holds
              // all of that day's items so far.
              ArrayList<FileItem> groupItems = new ArrayList<>();
              groupItems.addAll(dateGroup.items);
              FileItem item = new FileItem();
              item.path = path;
              item.type = 2;
              item.lastModified = lastModified;
              item.isHeader = false;
              item.duration = duration;
              item.mimeType = cursor.getString(mimeTypeColumn);
              item.size = cursor.getLong(sizeColumn);
              item.name = cursor.getString(nameColumn);
              items.add(item);
              groupItems.add(item);
              dayGroups.put(dayKey, new DateGroup(dayKey, lastModified, groupItems));
            } else {
              // first file of a new day: add a header item before it
              ArrayList<FileItem> groupItems = new ArrayList<>();
              // The header holds only the day's timestamp and the header flag. For example, files
              // on days A, A and B yield header, video, video, header, video, which is five items.
              FileItem header = new FileItem();
              header.lastModified = lastModified;
              header.isHeader = true;
              items.add(header);
              FileItem item = new FileItem();
              item.path = path;
              item.type = 2;
              item.lastModified = lastModified;
              item.isHeader = false;
              item.duration = duration;
              item.size = cursor.getLong(sizeColumn);
              item.name = cursor.getString(nameColumn);
              item.mimeType = cursor.getString(mimeTypeColumn);
              items.add(item);
              groupItems.add(item);
              dayGroups.put(dayKey, new DateGroup(dayKey, lastModified, groupItems));
            }
          }
        }
        if (!cursor.moveToNext()) {
          break;
        }
      }
    }
    // An empty cursor is closed too.
    if (cursor != null) {
      cursor.close();
    }
    if (missingPaths.size() > 0) {
      MediaScannerConnection.scanFile(this.activity, missingPaths.toArray(new String[missingPaths.size()]), null, null);
    }
    return items;
  }
  public void onPostExecute(ArrayList<FileItem> items) {
    super.onPostExecute(items);
    this.listener.onLoadFinished(items);
  }
}
