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

import app.model.DateGroup;
import app.model.FileItem;
import app.util.FileUtils;

public class ImageScanTask extends AsyncTask<Void, Void, ArrayList<FileItem>> {
  @SuppressLint("StaticFieldLeak")
  public Activity activity;
  public ScanListener listener;
  public ImageScanTask(Activity activity, ScanListener scanListener) {
    this.activity = activity;
    this.listener = scanListener;
  }
  @Override 
  public void onPreExecute() {
    super.onPreExecute();
    this.listener.onLoadStart();
  }
  /**
   * Builds a flat list in MediaStore date_modified order, newest first. A header item comes before
   * the first image of each local calendar day. Files that no longer exist are collected for the
   * media scanner.
   */
  public ArrayList<FileItem> doInBackground(Void... voidArr) {
    Cursor cursor;
    this.listener.onLoadReset();
    ArrayList arrayList = new ArrayList();
    ArrayList arrayList2 = new ArrayList();
    ArrayList arrayList3 = new ArrayList();
    // Keys are "yyyyMMdd" day strings. Insertion order keeps days in the order they are first
    // seen.
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    String[] strArr = {"_data", "_id", "title", "date_added", "_display_name", "date_modified", "_size", "mime_type"};
    try {
      cursor = this.activity.getContentResolver().query(uri, strArr, null, null, "date_modified DESC");
    } catch (Exception e2) {
      e2.printStackTrace();
      cursor = null;
    }
    // Once moveToFirst succeeds, the loop body runs at least once.
    if (cursor != null && cursor.moveToFirst()) {
      int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
      cursor.getColumnIndex("_id");
      cursor.getColumnIndex("title");
      int columnIndex = cursor.getColumnIndex("_display_name");
      int columnIndex2 = cursor.getColumnIndex("_size");
      int columnIndex3 = cursor.getColumnIndex("mime_type");
      while (true) {
        String string = cursor.getString(columnIndexOrThrow);
        // A path already in arrayList3 is skipped.
        if (!arrayList3.contains(string)) {
          File file = new File(string);
          if (!file.exists()) {
            arrayList2.add(file.getAbsolutePath());
          } else {
            // Grouping uses the file's own modification time in milliseconds, not MediaStore's
            // date.
            long lastModified = file.lastModified();
            ArrayList<FileItem> selectedFiles = FileUtils.selectedFiles;
            // Eight-digit year, month and day in the device's local time zone. All files of the
            // same day share one key.
            String clip = DateFormat.format("yyyyMMdd", new Date(lastModified)).toString();
            // A header is added only the first time a day appears. If files of one day are not
            // adjacent, the later ones join the list without a new header.
            if (linkedHashMap.containsKey(clip)) {
              // The group is rebuilt with a copy of its items plus this one. Its time becomes that
              // of the item just added.
              DateGroup dateGroup = (DateGroup) linkedHashMap.get(clip);
              ArrayList arrayList4 = new ArrayList();
              arrayList4.addAll(dateGroup.items);
              FileItem fileItem = new FileItem();
              fileItem.path = string;
              fileItem.type = 1;
              fileItem.lastModified = lastModified;
              fileItem.isHeader = false;
              // Size and name come from MediaStore columns, not the file.
              fileItem.size = cursor.getLong(columnIndex2);
              fileItem.name = cursor.getString(columnIndex);
              fileItem.mimeType = cursor.getString(columnIndex3);
              arrayList.add(fileItem);
              arrayList4.add(fileItem);
              linkedHashMap.put(clip, new DateGroup(clip, lastModified, arrayList4));
            } else {
              // first file of a new day: add a header item before it
              ArrayList arrayList5 = new ArrayList();
              // A header carries only the day's time. It has no path, name, size or type.
              FileItem fileItem2 = new FileItem();
              fileItem2.lastModified = lastModified;
              fileItem2.isHeader = true;
              arrayList.add(fileItem2);
              FileItem fileItem3 = new FileItem();
              fileItem3.path = string;
              fileItem3.type = 1;
              fileItem3.lastModified = lastModified;
              fileItem3.isHeader = false;
              fileItem3.size = cursor.getLong(columnIndex2);
              fileItem3.name = cursor.getString(columnIndex);
              fileItem3.mimeType = cursor.getString(columnIndex3);
              arrayList.add(fileItem3);
              arrayList5.add(fileItem3);
              linkedHashMap.put(clip, new DateGroup(clip, lastModified, arrayList5));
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
    // Missing files go to the scanner so MediaStore can drop them. No callback is used.
    if (arrayList2.size() > 0) {
      MediaScannerConnection.scanFile(this.activity, (String[]) arrayList2.toArray(new String[arrayList2.size()]), null, null);
    }
    return arrayList;
  }
  public void onPostExecute(ArrayList<FileItem> arrayList) {
    super.onPostExecute(arrayList);
    this.listener.onLoadFinished(arrayList);
  }
}
