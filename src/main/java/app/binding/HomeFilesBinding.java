/*
 * Keeps references to the Files home panel's views under names that say their role. Callers can
 * then set storage usage bars, descriptions and category counts, and attach click listeners,
 * without looking any view up again.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Holds the Files tab's home panel: phone and external storage rows with their usage bars, and the
 * five category rows with their counts.
 */
public final class HomeFilesBinding {
    /**
     * Holds the NestedScrollView passed in, typed only as a plain View.
     */
    public final View rootView;
    public final View apkLayout;
    public final View archiveLayout;
    public final View bigFileLayout;
    public final View documentLayout;
    public final View ebookLayout;
    public final View externalStorageLayout;
    public final View phoneStorageLayout;
    public final ProgressBar externalProgress;
    public final ProgressBar phoneProgress;
    public final TextView externalDesc;
    public final TextView phoneDesc;
    public final TextView apkCount;
    public final TextView archiveCount;
    public final TextView bigFileCount;
    public final TextView ebookCount;
    public final TextView documentCount;

    /**
     * After rootView, the parameters run in alphabetical order of their names, not in field order,
     * so calls must match that order. imgFileIcon, tvExternalStorage and tvTitle are accepted but
     * stored in no field, so those views can be reached only through rootView.
     */
    public HomeFilesBinding(NestedScrollView rootView, ImageView imgFileIcon, LinearLayout lyApks, LinearLayout lyArchives, LinearLayout lyBigFiles, LinearLayout lyDocuments, LinearLayout lyEbooks, LinearLayout lyExternalStorage, LinearLayout lyPhoneStorage, ProgressBar progressBarExternalSorage, ProgressBar progressBarPhoneStorage, TextView tvDescExternalStorage, TextView tvDescPhoneStorage, TextView tvExternalStorage, TextView tvFilesApk, TextView tvFilesArchive, TextView tvFilesBig, TextView tvFilesBook, TextView tvFilesDocuument, TextView tvTitle) {
        this.rootView = rootView;
        this.apkLayout = lyApks;
        this.archiveLayout = lyArchives;
        this.bigFileLayout = lyBigFiles;
        this.documentLayout = lyDocuments;
        this.ebookLayout = lyEbooks;
        this.externalStorageLayout = lyExternalStorage;
        this.phoneStorageLayout = lyPhoneStorage;
        this.externalProgress = progressBarExternalSorage;
        this.phoneProgress = progressBarPhoneStorage;
        this.externalDesc = tvDescExternalStorage;
        this.phoneDesc = tvDescPhoneStorage;
        // Each count view is tied to its category only by parameter position: tvFilesBook becomes
        // ebookCount and tvFilesDocuument becomes documentCount. Swapping two adjacent TextView
        // arguments still compiles and puts the counts on the wrong rows.
        this.apkCount = tvFilesApk;
        this.archiveCount = tvFilesArchive;
        this.bigFileCount = tvFilesBig;
        this.ebookCount = tvFilesBook;
        this.documentCount = tvFilesDocuument;
    }
}
