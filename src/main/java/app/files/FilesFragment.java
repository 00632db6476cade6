/*
 * Builds the Files tab of the sender screen. It has a storage summary with category shortcuts, a
 * breadcrumb row of opened roots and a folder list. onCreateView binds the views, resets the
 * static breadcrumb list and scan flags, wires the click and tab listeners, and then starts two
 * tasks. ScanTask walks primary and secondary storage into five category lists, and FolderLoadTask
 * lists one directory into folderCache and shows it. The progress bar stays up until both static
 * flags mediaScanDone and folderScanDone are true, and the storage usage bars are filled from
 * StatFs at the end of view creation.
 */
package app.files;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;
import com.ShareAt.ui.SenderMainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.adapter.FileRootAdapter;
import app.adapter.FolderAdapter;
import app.binding.HomeFilesBinding;
import app.binding.TransferListBinding;
import app.model.FileItem;
import app.model.FolderItem;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Public fields hold the bindings, adapters and scan results that the nested AsyncTasks write and
 * that onCreateView wires into the views.
 */
public class FilesFragment extends Fragment {


    /**
     * Built on the first onCreateView and then kept, so a later onCreateView on the same instance
     * reuses these views instead of inflating again.
     */
    public TransferListBinding filesBinding;

    public FileRootAdapter rootAdapter;
    public FirebaseAnalytics analytics;
    public HomeFilesBinding homeBinding;
    /**
     * Static flags, one per background task; the progress bar is hidden only once both are true.
     * Being static, they are shared by every instance and reset at each onCreateView.
     */
    public static boolean mediaScanDone;
    public static boolean folderScanDone;
    /**
     * Breadcrumb trail shown in the horizontal root list. onCreateView recreates it with a single
     * Home entry, and showFolderList appends to it.
     */
    public static ArrayList<FolderItem> rootItems;
    public FolderAdapter folderAdapter;


    /**
     * ScanTask.onPreExecute replaces these lists on each run, and the task keeps its own
     * references, so these fields point at the newest run's lists.
     */
    public ArrayList<FileItem> apkList;
    public ArrayList<FileItem> archiveList;
    public ArrayList<FileItem> bigFileList;
    public ArrayList<FileItem> documentList;
    public ArrayList<FileItem> ebookList;
    /**
     * FolderLoadTask.onPreExecute replaces this list and its doInBackground fills it; the filled
     * list is then stored in folderCache.
     */
    public ArrayList<FileItem> folderEntries;

    /**
     * Directory listings keyed by absolute path. Each load of a path overwrites its entry, and
     * FolderLoadTask.onPostExecute reads the entry back to show it.
     */
    public HashMap<String, ArrayList<FileItem>> folderCache = new HashMap<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {

        // The labeled block lets the success path break out past both throws. Each else branch
        // records in id which required view was missing, so the exception can name its resource.
        inflation:
        if (filesBinding == null) {

            View rootView = layoutInflater.inflate(R.layout.fragment_files, viewGroup, false);
            int id;

            ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar != null) {
                RecyclerView rootRecyclerView = rootView.findViewById(R.id.rec_file_root);
                if (rootRecyclerView != null) {
                    RecyclerView fragmentRecyclerView = rootView.findViewById(R.id.rec_files_fragment);
                    if (fragmentRecyclerView != null) {
                        View viewHomeFiles = rootView.findViewById(R.id.view_home_files);
                        if (viewHomeFiles != null) {
                            // From here on, id is set before each lookup inside the home panel, so
                            // the throw after this chain names the first child that was not found.
                            id = R.id.img_file_icon;
                            ImageView imgFileIcon = viewHomeFiles.findViewById(R.id.img_file_icon);
                            if (imgFileIcon != null) {
                                id = R.id.ly_apks;
                                LinearLayout lyApks = viewHomeFiles.findViewById(R.id.ly_apks);
                                if (lyApks != null) {
                                    id = R.id.ly_archives;
                                    LinearLayout lyArchives = viewHomeFiles.findViewById(R.id.ly_archives);
                                    if (lyArchives != null) {
                                        id = R.id.ly_big_files;
                                        LinearLayout lyBigFiles = viewHomeFiles.findViewById(R.id.ly_big_files);
                                        if (lyBigFiles != null) {
                                            id = R.id.ly_documents;
                                            LinearLayout lyDocuments = viewHomeFiles.findViewById(R.id.ly_documents);
                                            if (lyDocuments != null) {
                                                id = R.id.ly_ebooks;
                                                LinearLayout lyEbooks = viewHomeFiles.findViewById(R.id.ly_ebooks);
                                                if (lyEbooks != null) {
                                                    id = R.id.ly_external_storage;
                                                    LinearLayout lyExternalStorage = viewHomeFiles.findViewById(R.id.ly_external_storage);
                                                    if (lyExternalStorage != null) {
                                                        id = R.id.ly_phone_storage;
                                                        LinearLayout lyPhoneStorage = viewHomeFiles.findViewById(R.id.ly_phone_storage);
                                                        if (lyPhoneStorage != null) {
                                                            id = R.id.progressBar_external_sorage;
                                                            ProgressBar progressBarExternalSorage = viewHomeFiles.findViewById(R.id.progressBar_external_sorage);
                                                            if (progressBarExternalSorage != null) {
                                                                id = R.id.progressBar_phone_storage;
                                                                ProgressBar progressBarPhoneStorage = viewHomeFiles.findViewById(R.id.progressBar_phone_storage);
                                                                if (progressBarPhoneStorage != null) {
                                                                    id = R.id.tv_desc_external_storage;
                                                                    TextView tvDescExternalStorage = viewHomeFiles.findViewById(R.id.tv_desc_external_storage);
                                                                    if (tvDescExternalStorage != null) {
                                                                        id = R.id.tv_desc_phone_storage;
                                                                        TextView tvDescPhoneStorage = viewHomeFiles.findViewById(R.id.tv_desc_phone_storage);
                                                                        if (tvDescPhoneStorage != null) {
                                                                            id = R.id.tv_external_storage;
                                                                            TextView tvExternalStorage = viewHomeFiles.findViewById(R.id.tv_external_storage);
                                                                            if (tvExternalStorage != null) {
                                                                                id = R.id.tv_files_apk;
                                                                                TextView tvFilesApk = viewHomeFiles.findViewById(R.id.tv_files_apk);
                                                                                if (tvFilesApk != null) {
                                                                                    id = R.id.tv_files_archive;
                                                                                    TextView tvFilesArchive = viewHomeFiles.findViewById(R.id.tv_files_archive);
                                                                                    if (tvFilesArchive != null) {
                                                                                        id = R.id.tv_files_big;
                                                                                        TextView tvFilesBig = viewHomeFiles.findViewById(R.id.tv_files_big);
                                                                                        if (tvFilesBig != null) {
                                                                                            id = R.id.tv_files_book;
                                                                                            TextView tvFilesBook = viewHomeFiles.findViewById(R.id.tv_files_book);
                                                                                            if (tvFilesBook != null) {
                                                                                                id = R.id.tv_files_docuument;
                                                                                                TextView tvFilesDocuument = viewHomeFiles.findViewById(R.id.tv_files_docuument);
                                                                                                if (tvFilesDocuument != null) {
                                                                                                    id = R.id.tv_title;
                                                                                                    TextView tvTitle = viewHomeFiles.findViewById(R.id.tv_title);
                                                                                                    if (tvTitle != null) {
                                                                                                        // The home panel's root is cast to NestedScrollView,
                                                                                                        // so the layout must use that type for
                                                                                                        // view_home_files.
                                                                                                        NestedScrollView nestedScrollView = (NestedScrollView) viewHomeFiles;
                                                                                                        HomeFilesBinding homeFiles=new HomeFilesBinding(nestedScrollView,
                                                                                                                imgFileIcon, lyApks, lyArchives, lyBigFiles, lyDocuments,
                                                                                                                lyEbooks, lyExternalStorage, lyPhoneStorage, progressBarExternalSorage,
                                                                                                                progressBarPhoneStorage, tvDescExternalStorage, tvDescPhoneStorage,
                                                                                                                tvExternalStorage, tvFilesApk, tvFilesArchive, tvFilesBig,
                                                                                                                tvFilesBook, tvFilesDocuument, tvTitle);
                                                                                                        View viewRec = rootView.findViewById(R.id.view_rec);
                                                                                                        if (viewRec != null) {
                                                                                                            // The inflated root is cast to RelativeLayout, so
                                                                                                            // fragment_files must have that type at its root.
                                                                                                            RelativeLayout mainViewRelativeLayout = (RelativeLayout)rootView;

                                                                                                            filesBinding=new TransferListBinding((mainViewRelativeLayout),
                                                                                                                    progressBar, rootRecyclerView, fragmentRecyclerView,homeFiles, viewRec);
                                                                                                            // Leaves the labeled block and skips both throws
                                                                                                            // below.
                                                                                                            break inflation;
                                                                                                        } else {
                                                                                                            // Falls through to the inner throw with view_rec
                                                                                                            // named as missing.
                                                                                                            id = R.id.view_rec;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when any view inside the home panel, or view_rec, is
                            // missing; the id set just before the failed lookup names it.
                            throw new NullPointerException("Missing required view with ID: ".concat(viewHomeFiles.getResources().getResourceName(id)));
                        } else {
                            id = R.id.view_home_files;
                        }
                    } else {
                        id = R.id.rec_files_fragment;
                    }
                } else {
                    id = R.id.rec_file_root;
                }
            } else {
                id = R.id.progressBar;
            }
            // Reached when one of the four top-level views is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        homeBinding = filesBinding.storageList;
        // Each view creation starts a fresh breadcrumb trail and clears both scan flags before the
        // two tasks below are launched.
        rootItems = new ArrayList<FolderItem>();
        mediaScanDone = false;
        folderScanDone = false;
        try {
            // A failure here, a null context included, is only printed. analytics keeps its
            // previous value, and the scans still pass it to getMimeType.
            analytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(getContext()));
            analytics.logEvent("FragmentFiles", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each category row and storage row gets its own click listener object, built with this
        // fragment as its host.
        homeBinding.apkLayout.setOnClickListener(new ApkCategoryClick(this));
        homeBinding.archiveLayout.setOnClickListener(new ArchiveCategoryClick(this));
        homeBinding.bigFileLayout.setOnClickListener(new BigFileCategoryClick(this));
        homeBinding.documentLayout.setOnClickListener(new DocumentCategoryClick(this));
        homeBinding.ebookLayout.setOnClickListener(new EbookCategoryClick(this));
        homeBinding.externalStorageLayout.setOnClickListener(new ExternalStorageClick(this));
        homeBinding.phoneStorageLayout.setOnClickListener(new PhoneStorageClick(this));
        BrowserHost browserHost = new BrowserHost(this);
        SenderTabListener tabListener = new SenderTabListener(this);
        ((SenderMainActivity) getActivity()).tabListener = tabListener;
        FolderSelectListener folderSelectListener = new FolderSelectListener(this);
        filesBinding.rootList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        filesBinding.rootList.setItemAnimator(new DefaultItemAnimator());
        rootAdapter = new FileRootAdapter(getActivity(), browserHost);
        filesBinding.rootList.setAdapter(rootAdapter);
        // The Home breadcrumb points at the primary external storage directory, the same path that
        // FolderLoadTask is started with below.
        FolderItem rootHomeFolder = new FolderItem();
        rootHomeFolder.name = "Home";
        rootHomeFolder.path = Environment.getExternalStorageDirectory()
                .getPath();
        rootItems.add(rootHomeFolder);
        rootAdapter.setRoots(rootItems);
        filesBinding.folderList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        filesBinding.folderList.setItemAnimator(new DefaultItemAnimator());
        folderAdapter = new FolderAdapter(getActivity(), folderSelectListener);
        filesBinding.folderList.setAdapter(folderAdapter);
        // execute() puts both tasks on AsyncTask's serial executor, so the folder listing's
        // background work runs after the category scan's. Both onPreExecute calls run right here
        // on the UI thread.
        new ScanTask().execute();
        new FolderLoadTask().execute(Environment.getExternalStorageDirectory()
                .getAbsolutePath());



        // percentAvailable is free space times 100 divided by the total, truncated, and the bar
        // shows the used share. For example, 8 GiB free of 32 GiB gives 25, so the bar is set to
        // 75.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        int percentAvailable = (int) ((bytesAvailable * 100
                / stat.getTotalBytes()));

        homeBinding.phoneProgress.setProgress(100 - percentAvailable);
        homeBinding.phoneDesc.setText(String.format("Total: %s   Available: %s", FileUtils.formatSize(stat.getTotalBytes()), FileUtils.formatSize(bytesAvailable)));

        // getSecondaryStoragePath scans /storage on each call. A non-null result gets the same
        // arithmetic and a visible row; otherwise the row is removed from the layout.
        if (getSecondaryStoragePath() != null) {
            StatFs statSecond = new StatFs(getSecondaryStoragePath());
            bytesAvailable = statSecond.getBlockSizeLong() * statSecond.getAvailableBlocksLong();
            percentAvailable = (int) ((bytesAvailable * 100 / statSecond.getTotalBytes()));

            homeBinding.externalProgress.setProgress(100 - percentAvailable);
            homeBinding.externalDesc.setText(String.format("Total: %s   Available: %s", FileUtils.formatSize(statSecond.getTotalBytes()), FileUtils.formatSize(bytesAvailable)));


            homeBinding.externalStorageLayout.setVisibility(View.VISIBLE);
        } else {

            homeBinding.externalStorageLayout.setVisibility(View.GONE);

        }

        return filesBinding.rootLayout;
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Shows one category's files in the folder list under a breadcrumb of its name.
     */
    public void openCategory(String name, ArrayList<FileItem> items) {
        // The category name also serves as the breadcrumb path, since a category has no directory.
        // The items are shown directly, without a FolderLoadTask.
        showFolderList(name, name);
        folderAdapter.setItems(items);
    }


    /**
     * Shows the folder list of a storage volume under a breadcrumb of its name.
     */
    public void openStorage(String name, String path) {
        showFolderList(name, path);
        // The breadcrumb is added before the load, so it shows while the listing runs. The list
        // fills when FolderLoadTask.onPostExecute reads folderCache.
        new FolderLoadTask().execute(path);
    }


    /**
     * Appends a breadcrumb, republishes the whole trail to the root adapter, then hides the home
     * panel and shows the folder list in its place.
     */
    private void showFolderList(String name, String path) {
        FolderItem folder = new FolderItem();
        folder.name = name;
        folder.path = path;
        rootItems.add(folder);
        rootAdapter.setRoots(rootItems);
        homeBinding.rootView.setVisibility(View.GONE);
        filesBinding.folderList.setVisibility(View.VISIBLE);
    }


    /**
     * Rebuilds the five category lists on every run. They are replaced in onPreExecute on the UI
     * thread, filled in doInBackground, and counted in onPostExecute. Each run fills its own lists,
     * so a run still going when the view is made again does not add into the next run's lists.
     */
    public class ScanTask
            extends AsyncTask<Void, Void, Void> {

        /**
         * Per-run references to the lists made in onPreExecute. scanDirectory and onPostExecute
         * use these rather than the fragment fields, which a later run may replace.
         */
        public ArrayList<FileItem> apkList, bigFileList, documentList, archiveList, ebookList;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            apkList = FilesFragment.this.apkList = new ArrayList<>();
            bigFileList = FilesFragment.this.bigFileList = new ArrayList<>();
            documentList = FilesFragment.this.documentList = new ArrayList<>();
            archiveList = FilesFragment.this.archiveList = new ArrayList<>();
            ebookList = FilesFragment.this.ebookList = new ArrayList<>();
            // Cleared so the folder task cannot hide the progress bar while this scan is still
            // running.
            mediaScanDone = false;


            if (!filesBinding.progressBar.isShown()) {
                filesBinding.progressBar.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public Void doInBackground(Void... voids) {
            // The scan starts at DEFAULT_DEPTH on primary storage, then on the secondary volume if
            // one is found; both feed the same lists.
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                scanDirectory(externalStorageDirectory, DEFAULT_DEPTH);
            }

            if (getSecondaryStoragePath() != null) {
                scanDirectory(new File(getSecondaryStoragePath()), DEFAULT_DEPTH);
            }

            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Counts come from this run's lists; for example, 12 apks shows Apks(12).
            homeBinding.apkCount.setText(String.format("Apks(%d)", apkList.size()));
            homeBinding.bigFileCount.setText(String.format("Big files(%d)", bigFileList.size()));
            homeBinding.documentCount.setText(String.format("Documents(%d)", documentList.size()));
            homeBinding.archiveCount.setText(String.format("Archives(%d)", archiveList.size()));
            homeBinding.ebookCount.setText(String.format("Ebooks(%d)", ebookList.size()));


            // Set only after the counts are shown. The bar hides here only if the folder load
            // already finished; otherwise FolderLoadTask.onPostExecute hides it.
            mediaScanDone = true;
            if (filesBinding.progressBar.isShown() && mediaScanDone && folderScanDone) {
                filesBinding.progressBar.setVisibility(View.GONE);
            }
        }


        // Sorts the visible files below baseDir into the category lists, descending at most MAX_DEPTH levels.
        public final void scanDirectory(File baseDir, int depth) {

            // A hidden or missing directory is skipped along with everything below it. An
            // unreadable directory makes listFiles return null, so it is skipped too.
            if (baseDir.exists()) {
                if (!baseDir.isHidden()) {
                    if (depth <= MAX_DEPTH) {
                        File[] files = baseDir.listFiles();
                        if (files != null && files.length > 0) {


                            for (File file : files) {
                                // A file is tested against every category in turn, so it can land
                                // in more than one list. For example, a 60 MiB .zip goes into both
                                // bigFileList and archiveList.
                                if (file.isFile()) {
                                    FileItem item;
                                    String name = file.getName();


                                    // Extension tests are case-sensitive, so a name ending in .APK
                                    // is not matched.
                                    if (name.endsWith(".apk")) {
                                        if (!file.isHidden()) {
                                            item = new FileItem();
                                            item.name = file.getName();
                                            item.type = 3;
                                            item.lastModified = file.lastModified();
                                            item.size = file.length();
                                            item.isFile = file.isFile();
                                            item.mimeType = FileUtils.getMimeType(analytics, file.getAbsolutePath());
                                            item.path = file.getAbsolutePath();
                                            apkList.add(item);
                                        }
                                    }

                                    // The size is floored to whole MiB before the test, so a file
                                    // counts as big only from 51 MiB, which is 53,477,376 bytes. A
                                    // 50.9 MiB file gives 50 and is skipped.
                                    long fileSize = file.length();
                                    fileSize = fileSize / 1024 / 1024;
                                    if (fileSize > 50) {
                                        if (!file.isHidden()) {
                                            item = new FileItem();
                                            item.name = file.getName();
                                            item.type = 5;
                                            item.lastModified = file.lastModified();
                                            item.size = file.length();
                                            item.isFile = file.isFile();
                                            item.mimeType = FileUtils.getMimeType(analytics, file.getAbsolutePath());
                                            item.path = file.getAbsolutePath();
                                            bigFileList.add(item);
                                        }
                                    }

                                    // Each category block below checks isHidden again before
                                    // adding, so hidden files are left out of every list.
                                    if (name.endsWith(".doc") ||
                                            name.endsWith(".pptx") ||
                                            name.endsWith(".xlsx") ||
                                            name.endsWith(".wps")) {
                                        if (!file.isHidden()) {
                                            item = new FileItem();
                                            item.name = file.getName();
                                            item.type = 7;
                                            item.lastModified = file.lastModified();
                                            item.isFile = file.isFile();
                                            item.mimeType = FileUtils.getMimeType(analytics, file.getAbsolutePath());
                                            item.size = file.length();
                                            item.path = file.getAbsolutePath();
                                            documentList.add(item);
                                        }

                                    }

                                    if (name.endsWith(".7z") ||
                                            name.endsWith(".rar") ||
                                            name.endsWith(".zip") ||
                                            name.endsWith(".iso")) {
                                        if (!file.isHidden()) {
                                            item = new FileItem();
                                            item.name = file.getName();
                                            item.type = 7;
                                            item.lastModified = file.lastModified();
                                            item.size = file.length();
                                            item.mimeType = FileUtils.getMimeType(analytics, file.getAbsolutePath());
                                            item.isFile = file.isFile();
                                            item.path = file.getAbsolutePath();
                                            archiveList.add(item);
                                        }
                                    }

                                    if (name.endsWith(".pdf") ||
                                            name.endsWith(".txt") ||
                                            name.endsWith(".umd") ||
                                            name.endsWith(".ebk") ||
                                            name.endsWith(".chm")) {
                                        if (!file.isHidden()) {
                                            item = new FileItem();
                                            item.name = file.getName();
                                            item.type = 7;
                                            item.mimeType = FileUtils.getMimeType(analytics, file.getAbsolutePath());
                                            item.lastModified = file.lastModified();
                                            item.isFile = file.isFile();
                                            item.size = file.length();
                                            item.path = file.getAbsolutePath();
                                            ebookList.add(item);
                                        }
                                    }

                                } else {
                                    // Subdirectories are entered only while depth is below
                                    // MAX_DEPTH. The starting directory at depth 0 and four levels
                                    // beneath it are listed, and anything deeper is never seen.
                                    if (depth < MAX_DEPTH) {
                                        scanDirectory(file, depth + 1);
                                    }
                                }
                            }

                            // The sort runs at the end of every directory visit, nested ones
                            // included. The last top-level call's sort leaves each list in its
                            // comparator's order.
                            Collections.sort(apkList, ApkOrder.COMPARATOR);
                            Collections.sort(bigFileList, BigFileOrder.COMPARATOR);
                            Collections.sort(documentList, DocumentOrder.COMPARATOR);
                            Collections.sort(archiveList, ArchiveOrder.COMPARATOR);
                            Collections.sort(ebookList, EbookOrder.COMPARATOR);
                        }
                    }
                }
            }
        }


        /**
         * Starting depth passed from doInBackground; with MAX_DEPTH this bounds the recursion to
         * five directory levels per volume.
         */
        private static final int DEFAULT_DEPTH = 0;
        private static final int MAX_DEPTH = 4;

    }

    /**
     * Returns the absolute path of a readable directory under /storage other than the primary
     * external directory and enc_emulated. It returns null when /storage can't be listed or
     * nothing qualifies. When several qualify, the last one in listing order wins, and listFiles
     * promises no order.
     */
    public static String getSecondaryStoragePath() {
        File storageDir = new File("/storage/");
        File[] storageList = storageDir.listFiles();
        String path = null;
        if (storageList == null) {
            return path;
        }

        for (File f : storageList) {
            // Paths are compared ignoring case.
            if (!f.getAbsolutePath().equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath()) && !f.getAbsolutePath()
                    .equalsIgnoreCase("/storage/enc_emulated")
                    && f.isDirectory() && f.canRead()) {
                path = f.getAbsolutePath();
            }
        }
        return path;
    }


    public class FolderLoadTask
            extends AsyncTask<String, Void, String> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new list for each load replaces the fragment field; the list filled in
            // doInBackground is the one stored in folderCache.
            folderEntries= new ArrayList<FileItem>();
            if (!filesBinding.progressBar.isShown()) {
                filesBinding.progressBar.setVisibility(View.VISIBLE);
            }

        }


        @Override
        public String doInBackground(String... path) {

            // Only the first argument is used, as the directory path.
            File dir = new File(path[0]);
            // A missing or hidden directory stores nothing in folderCache, so onPostExecute shows
            // whatever was cached earlier for that path, or null.
            if (dir.exists() && !dir.isHidden()) {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    FileItem fileItem;
                    for (File file : files) {
                        // Hidden children are left out of the listing.
                        if (!file.isHidden()) {
                            fileItem = new FileItem();
                            fileItem.path = file.getAbsolutePath();
                            fileItem.name = file.getName();
                            fileItem.lastModified = file.lastModified();
                            fileItem.size = file.length();
                            fileItem.isFile = file.isFile();

                            // Entries that are neither a file nor a directory keep FileItem's
                            // default type and mimeType.
                            if (file.isFile()) {
                                fileItem.type = 5;
                                fileItem.mimeType = FileUtils.getMimeType(analytics, file.getAbsolutePath());
                            } else if (file.isDirectory()) {
                                fileItem.type = 6;
                                fileItem.mimeType = DocumentsContract.Document.MIME_TYPE_DIR;
                            }
                            folderEntries.add(fileItem);

                        }
                    }

                    // Comparator.thenComparing is a Java 8 default method, usable from API 24, so
                    // older devices sort with a single comparator. On N and up, the second
                    // comparator only orders entries the first treats as equal.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                        Collections.sort(folderEntries, new DirectoriesFirstComparator(FilesFragment.this).
                                thenComparing(new NameComparator(FilesFragment.this)));
                    }else {
                        Collections.sort(folderEntries, new LegacyComparator(FilesFragment.this));
                    }
                }

                // Stored even when the directory is empty, which gives the adapter an empty list.
                folderCache.put(dir.getAbsolutePath(), folderEntries);

            }

            // The absolute path is returned so that onPostExecute looks up the same key used in
            // put.
            return dir.getAbsolutePath();
        }


        @Override
        public void onPostExecute(String path) {
            super.onPostExecute(path);
            folderAdapter.setItems(folderCache.get(path));
            // Jumps back to the top so a new listing doesn't open at the previous folder's scroll
            // offset.
            filesBinding.folderList.scrollToPosition(0);
            // The bar hides here only if the category scan has also finished.
            folderScanDone = true;
            if (filesBinding.progressBar.isShown() && mediaScanDone && folderScanDone) {
                filesBinding.progressBar.setVisibility(View.GONE);
            }
        }

    }


}
