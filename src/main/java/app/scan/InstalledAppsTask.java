/*
 * Lists user-installed apps as shareable APK items on a background thread. doInBackground walks
 * every installed package and skips those flagged as system apps. It builds an item from each
 * remaining app's label and APK path, then sorts the items by name. The listener receives start,
 * reset and finished calls around the work, in the same way as the media scans.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.model.FileItem;
import app.util.FileUtils;

public class InstalledAppsTask extends AsyncTask<Void, Void, ArrayList<FileItem>> {
  @SuppressLint("StaticFieldLeak")
  public Activity activity;
  public FirebaseAnalytics analytics;
  public ScanListener listener;
  public InstalledAppsTask(Activity activity, ScanListener scanListener) {
    this.activity = activity;
    this.listener = scanListener;
    // The analytics instance is kept only to pass to FileUtils.getMimeType for each APK.
    this.analytics = FirebaseAnalytics.getInstance(activity);
  }
  @Override 
  public void onPreExecute() {
    super.onPreExecute();
    if (this.listener != null) {
      this.listener.onLoadStart();
    }
  }
  public ArrayList<FileItem> doInBackground(Void... params) {
    this.listener.onLoadReset();
    ArrayList<FileItem> items = new ArrayList<>();
    PackageManager packageManager = this.activity.getPackageManager();
    for (PackageInfo packageInfo : this.activity.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA)) {
      ApplicationInfo applicationInfo = packageInfo.applicationInfo;
      // skip system apps
      if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
        FileItem item = new FileItem();
        item.label = applicationInfo.loadLabel(packageManager).toString();
        // The label is loaded twice: once as the display label and once with .apk appended as the
        // file name.
        item.name = applicationInfo.loadLabel(packageManager).toString() + ".apk";
        item.path = applicationInfo.sourceDir;
        // The size is the on-disk length of the file at sourceDir, which is the app's base APK
        // path.
        item.size = new File(applicationInfo.sourceDir).length();
        item.packageName = packageInfo.packageName;
        item.type = 3;
        item.mimeType = FileUtils.getMimeType(this.analytics, applicationInfo.sourceDir);
        items.add(item);
      }
    }
    Collections.sort(items, new NameComparator(this));
    return items;
  }
  public void onPostExecute(ArrayList<FileItem> items) {
    super.onPostExecute(items);
    this.listener.onLoadFinished(items);
  }
}
