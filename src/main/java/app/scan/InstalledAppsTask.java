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
    this.analytics = FirebaseAnalytics.getInstance(activity);
  }
  @Override 
  public void onPreExecute() {
    super.onPreExecute();
    ScanListener scanListener = this.listener;
    if (scanListener != null) {
      scanListener.onLoadStart();
    }
  }
  /**
   * Lists installed non-system apps as APK items, sorted by label. An app with no non-system
   * entries gives an empty list.
   */
  public ArrayList<FileItem> doInBackground(Void... voidArr) {
    this.listener.onLoadReset();
    ArrayList arrayList = new ArrayList();
    PackageManager packageManager = this.activity.getPackageManager();
    for (PackageInfo packageInfo : this.activity.getPackageManager().getInstalledPackages(128)) {
      ApplicationInfo applicationInfo = packageInfo.applicationInfo;
      // skip system apps
      if ((applicationInfo.flags & 1) != 1) {
        FileItem fileItem = new FileItem();
        fileItem.label = applicationInfo.loadLabel(packageManager).toString();
        // The name is the label plus ".apk", so the app shows and sorts like a file. The label
        // keeps the bare text.
        fileItem.name = applicationInfo.loadLabel(packageManager).toString() + ".apk";
        fileItem.path = applicationInfo.sourceDir;
        // This is the length of the base APK at sourceDir. It is 0 if that file cannot be read.
        fileItem.size = new File(applicationInfo.sourceDir).length();
        fileItem.packageName = packageInfo.packageName;
        // Type 3 marks app items. Images use 1, videos 2 and audio 4.
        fileItem.type = 3;
        fileItem.mimeType = FileUtils.getMimeType(this.analytics, applicationInfo.sourceDir);
        arrayList.add(fileItem);
      }
    }
    // The list is sorted case-insensitively by name, because package order does not follow labels.
    Collections.sort(arrayList, new NameComparator(this));
    return arrayList;
  }
  public void onPostExecute(ArrayList<FileItem> arrayList) {
    super.onPostExecute(arrayList);
    this.listener.onLoadFinished(arrayList);
  }
}
