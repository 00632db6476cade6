/*
 * Drives the sender's file-picking screen under Robolectric, using a fake MediaStore and a small
 * external-storage tree built in setUp. setUp writes real files, records matching MediaStore rows
 * in the static MediaProvider table, and installs one package whose APK also lies on storage.
 * start opens SenderMainActivity, takes its five pager fragments and waits until every background
 * scan has published. The tests click rows through the click helper and check the shared static
 * FileUtils.selectedFiles set together with the activity's selection bar. Both static stores are
 * cleared in setUp so one test's picks never leak into the next.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.ui.SenderMainActivity;
import com.ShareAt.ui.sender.ActivityTransferSend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.adapter.TitledFragmentAdapter;
import app.holder.MusicViewHolder;
import app.model.FileItem;
import app.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class SenderPickTest {

    /** MediaStore as the OS holds it: rows by "images/media", "video/media", "audio/media". */
    public static class MediaProvider extends ContentProvider {
        /**
         * Keyed by the last two path segments of the queried URI. It is static because Robolectric
         * constructs the provider itself, so setUp fills it from outside and must clear it first
         * to drop the previous test's rows.
         */
        static final Map<String, List<Map<String, Object>>> rows = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            List<String> seg = uri.getPathSegments();
            for (Map<String, Object> row : rows.getOrDefault(seg.get(1) + "/" + seg.get(2), new ArrayList<>())) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    File ext;

    @Before
    public void setUp() throws Exception {
        FileUtils.selectedFiles.clear();
        ext = Environment.getExternalStorageDirectory();
        // Gives StatFs fixed figures for external storage (1000 blocks, 250 free and 250
        // available), so any storage reading the screen makes is deterministic.
        ShadowStatFs.registerStats(ext, 1000, 250, 250);
        MediaProvider.rows.clear();
        media("images/media", write("Pictures/a.jpg"), "image/jpeg", 0);
        media("images/media", write("Pictures/b.jpg"), "image/jpeg", 0);
        media("video/media", write("Movies/clip.mp4"), "video/mp4", 65000);
        media("audio/media", write("Music/song.mp3"), "audio/mpeg", 0);
        // Registering under the MediaStore authority makes the app's MediaStore queries reach
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // This file has no MediaStore row, so only the directory scan can find it.
        write("Documents/report.pdf");
        PackageInfo info = new PackageInfo();
        info.packageName = "com.demo.app";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Demo App";
        // Pointing sourceDir at a real file lets the apps list report a non-zero size for the
        // package.
        info.applicationInfo.sourceDir = write("Download/demo.apk").getAbsolutePath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Each file's content is its own relative name, so it is never empty. For example,
     * "Pictures/a.jpg" is 14 bytes, and media() records that length as _size.
     */
    File write(String name) throws Exception {
        File f = new File(ext, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        return f;
    }

    /**
     * Keys are the column names the provider projects, so any of them can be requested. album_id
     * is the same for every row.
     */
    void media(String table, File f, String mime, long duration) {
        Map<String, Object> row = new HashMap<>();
        row.put("_data", f.getAbsolutePath());
        row.put("_display_name", f.getName());
        row.put("_size", f.length());
        row.put("mime_type", mime);
        row.put("duration", duration);
        row.put("album_id", "1");
        MediaProvider.rows.computeIfAbsent(table, k -> new ArrayList<>()).add(row);
    }

    /**
     * Polls up to 200 rounds, about 10 s in all. Each round sleeps 50 ms so background threads can
     * progress, then advances the main looper 50 ms so the results they posted run. The final
     * assert turns a timeout into a test failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A RecyclerView that was never laid out has no view holders, so the list is measured and laid
     * out at 480×800 first; a position outside that window gives a null holder. Music rows take
     * the click on their musicItemHolder view rather than the item root. Idling afterwards runs
     * the work the click posted.
     */
    static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (holder instanceof MusicViewHolder ? ((MusicViewHolder) holder).binding.musicItemHolder : holder.itemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    SenderMainActivity activity;
    FilesFragment files;
    PhotosFragment photos;
    MusicFragment music;

    /**
     * Pager order is fixed: files, photos, videos, music and apps at indexes 0 to 4. The wait
     * covers both static scan flags in FilesFragment and every list being non-null. The asserts
     * that follow check the fixture every test relies on.
     */
    void start(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(SenderMainActivity.class, intent).setup().get();
        TitledFragmentAdapter pages = (TitledFragmentAdapter) activity.binding.viewPager.getAdapter();
        files = (FilesFragment) pages.fragments.get(0);
        photos = (PhotosFragment) pages.fragments.get(1);
        VideosFragment videos = (VideosFragment) pages.fragments.get(2);
        music = (MusicFragment) pages.fragments.get(3);
        AppsFragment apps = (AppsFragment) pages.fragments.get(4);
        waitFor(() -> FilesFragment.mediaScanDone && FilesFragment.folderScanDone && photos.photoItems != null
                && videos.items != null && music.items != null && apps.items != null);
        assertEquals(5, files.folderAdapter.getItemCount()); // Documents Download Movies Music Pictures
        // The one APK on storage is demo.apk in Download.
        assertEquals("Apks(1)", files.homeBinding.apkCount.getText().toString());
        assertEquals(3, photos.adapter.getItemCount()); // one day header + 2 photos
        assertEquals(2, videos.adapter.getItemCount());
        assertEquals("song.mp3", music.adapter.items.get(0).name);
        // The installed package is listed under its label plus ".apk", with its size taken from
        // the sourceDir file.
        assertTrue(apps.items.stream().anyMatch(a -> a.name.equals("Demo App.apk") && a.size > 0));
    }

    @Test
    public void pickTwoClearBrowseAndSend() throws Exception {
        start(new Intent(RuntimeEnvironment.getApplication(), SenderMainActivity.class));
        // Position 1 is the first photo, because position 0 is the day header.
        click(photos.binding.recyclerView, 1);
        click(music.binding.recyclerView, 0);
        assertEquals(2, FileUtils.selectedFiles.size());
        assertEquals(View.VISIBLE, activity.binding.selectionLayout.getVisibility());
        assertEquals("2 selected", activity.binding.selectionInfo.getText().toString());

        // Clearing must reset both the shared set and each fragment's per-item flags, which the
        // next asserts check.
        activity.binding.clearSelectionImage.performClick();
        assertEquals(0, FileUtils.selectedFiles.size());
        assertEquals(View.GONE, activity.binding.selectionLayout.getVisibility());
        assertTrue(photos.photoItems.stream().noneMatch(i -> i.selected));
        assertTrue(music.items.stream().noneMatch(i -> i.selected));

        // Files tab: phone storage, into Download, back by the breadcrumb.
        files.homeBinding.phoneStorageLayout.performClick();
        // The five entries are the top-level folders in name order, so folder position 1 below is
        // Download.
        waitFor(() -> files.folderAdapter.getItemCount() == 5);
        assertEquals(View.VISIBLE, files.filesBinding.folderList.getVisibility());
        click(files.filesBinding.folderList, 1);
        waitFor(() -> files.folderAdapter.getItemCount() == 1);
        assertEquals("demo.apk", files.folderAdapter.items.get(0).name);
        // The breadcrumb now holds three entries. rootList position 1 returns to the storage root
        // and position 0 to the home view.
        assertEquals(3, FilesFragment.rootItems.size());
        click(files.filesBinding.folderList, 0);
        // Selecting a file in a folder list updates the activity's count just as a media pick
        // does.
        assertEquals("1 selected", activity.binding.selectionInfo.getText().toString());
        click(files.filesBinding.rootList, 1);
        assertEquals(5, files.folderAdapter.getItemCount());
        click(files.filesBinding.rootList, 0);
        assertEquals(View.VISIBLE, files.homeBinding.rootView.getVisibility());
        assertEquals(View.GONE, files.filesBinding.folderList.getVisibility());

        // Location and the GPS provider are enabled before Send, which is the state in which the
        // test expects the transfer screen to start.
        LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.binding.selectionButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTransferSend.class.getName(), started.getComponent().getClassName());
        // The transfer screen receives the port as the server_port extra.
        assertEquals(52287, started.getIntExtra("server_port", 0));
    }

    @Test
    public void categoriesGoByExtensionAndSize() throws Exception {
        start(new Intent(RuntimeEnvironment.getApplication(), SenderMainActivity.class));
        // These files are written after start, so only the scans run by hand below can see them.
        write("Download/b.apk");
        write("Download/A.apk");
        write("Download/UPPER.APK");
        write("Download/x.zip");
        // At 52 MiB this is the only file that lands in bigFileList; setLength sizes it without
        // writing any bytes.
        try (RandomAccessFile big = new RandomAccessFile(new File(ext, "Movies/big.apk"), "rw")) {
            big.setLength(52L * 1024 * 1024);
        }
        // Calling onPreExecute and scanDirectory directly keeps the scans on the test thread.
        // Preparing two tasks before either scans models an older scan overlapping a new one, and
        // the expected lists must still hold each file once.
        FilesFragment.ScanTask earlier = files.new ScanTask(); // still running when the view is made again
        earlier.onPreExecute();
        FilesFragment.ScanTask scan = files.new ScanTask();
        scan.onPreExecute();
        earlier.scanDirectory(ext, 0);
        scan.scanDirectory(ext, 0);
        List<String> apks = new ArrayList<>();
        for (FileItem item : files.apkList) apks.add(item.name);
        // Names sort without regard to case (A before b). UPPER.APK is left out, so the extension
        // match is case-sensitive. big.apk counts both as an APK and as a big file.
        assertEquals(List.of("A.apk", "b.apk", "big.apk", "demo.apk"), apks);
        assertEquals(1, files.bigFileList.size());
        assertEquals("big.apk", files.bigFileList.get(0).name);
        assertEquals("x.zip", files.archiveList.get(0).name);
        // A PDF is filed as an ebook, which leaves documentList empty.
        assertEquals("report.pdf", files.ebookList.get(0).name);
        assertEquals(0, files.documentList.size());

        // Opening a category puts that category's own list into the folder adapter and its title
        // at breadcrumb position 1.
        files.homeBinding.apkLayout.performClick();
        assertEquals(files.apkList, files.folderAdapter.items);
        assertEquals("Apks", FilesFragment.rootItems.get(1).name);
    }

    @Test
    public void foldersListDirectoriesFirstByName() throws Exception {
        start(new Intent(RuntimeEnvironment.getApplication(), SenderMainActivity.class));
        File dir = new File(ext, "mixed");
        new File(dir, "b").mkdirs();
        new File(dir, "A").mkdirs();
        new File(dir, ".hidden").mkdirs();
        write("mixed/C.txt");
        write("mixed/a.txt");
        // Runs the load on the test thread; the result is read back from folderCache, keyed by
        // absolute path.
        FilesFragment.FolderLoadTask load = files.new FolderLoadTask();
        load.onPreExecute();
        load.doInBackground(dir.getAbsolutePath());
        List<String> names = new ArrayList<>();
        for (FileItem item : files.folderCache.get(dir.getAbsolutePath())) names.add(item.name);
        // Directories come before files, each group is sorted ignoring case, and the dot-directory
        // is left out.
        assertEquals(List.of("A", "b", "a.txt", "C.txt"), names);
    }

    @Test
    public void selectionTogglesOncePerFile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenderMainActivity.class);
        // The ReceiverSendFiles extra makes the screen a picker for the receiver, which changes
        // what Send does at the end.
        start(intent.putExtra("ReceiverSendFiles", true));
        // Position 2 is the second photo. A second click on the same row removes it again, and an
        // empty selection hides the count.
        click(photos.binding.recyclerView, 2);
        assertEquals(1, FileUtils.selectedFiles.size());
        click(photos.binding.recyclerView, 2);
        assertEquals(0, FileUtils.selectedFiles.size());
        assertEquals(View.GONE, activity.binding.selectionInfo.getVisibility());

        // The same file picked from two lists is sent once.
        files.homeBinding.ebookLayout.performClick();
        click(files.filesBinding.folderList, 0);
        click(files.filesBinding.rootList, 0);
        files.homeBinding.phoneStorageLayout.performClick();
        waitFor(() -> files.folderAdapter.getItemCount() == 5);
        click(files.filesBinding.folderList, 0);
        waitFor(() -> files.folderAdapter.getItemCount() == 1);
        // After this click the folder row shows as selected, while the set still holds a single
        // entry.
        click(files.filesBinding.folderList, 0);
        assertEquals("report.pdf", files.folderAdapter.items.get(0).name);
        assertTrue(files.folderAdapter.items.get(0).selected);
        assertEquals(1, FileUtils.selectedFiles.size());

        // Picking for the receiver: Send returns the selection instead of starting a transfer.
        activity.binding.selectionButton.performClick();
        // In picker mode the activity finishes with RESULT_OK instead of starting a transfer
        // screen.
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
