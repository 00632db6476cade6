/*
 * Checks the transfer-history screen against rows written straight into HistoryDbHelper's
 * sendHistory and receiveHistory tables. row creates the file a record points at, or leaves it
 * missing, and then inserts the record. openHistory reaches ActivityTranferHistory through the
 * home screen's History button. The tests read each tab's RecyclerView children to check size
 * labels, the missing-file label, clearing of both tables, and the install flow for a received
 * APK.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;
import com.ShareAt.ui.MainHomeActivity;
import com.ShareAt.ui.history.ActivityTranferHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.history.ui.ReceiveHistoryFragment;
import app.history.ui.SendHistoryFragment;
import app.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** A history row as TransferFragment.saveFilesToHistory and the download completion write it. */
    private static void row(String table, String name, int bytes, String mime, String pkg) throws Exception {
        // Sent files stay where they were picked; received ones land in Downloads, which on a
        // device lies inside external storage (FileProvider's external-path).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // sendHistory files go to the app's files dir; any other table name counts as received and
        // goes to public Downloads.
        File dir = table.equals("sendHistory") ? RuntimeEnvironment.getApplication().getFilesDir()
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File file = new File(dir, name);
        // A negative size writes no file, so the row names a path that does not exist. The size
        // column still stores the negative value.
        if (bytes >= 0) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[bytes]);
            }
        }
        ContentValues values = new ContentValues();
        values.put("fileName", name);
        values.put("filePath", file.getPath());
        values.put("fileSize", (long) bytes);
        // fileType is derived from the MIME type by FileUtils.typeOf.
        values.put("fileType", FileUtils.typeOf(mime));
        values.put("filePackageName", pkg);
        values.put("fileVideoDuration", 0L);
        values.put("fileMimeType", mime);
        // Each call opens and closes its own connection, so the insert is written before the
        // activity reads the database.
        SQLiteDatabase db = new HistoryDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.insert(table, null, values);
        db.close();
    }

    /** Home's History button, then the activity it starts. */
    private static ActivityTranferHistory openHistory() {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        home.findViewById(R.id.btn_history).performClick();
        // The intent Home started is used unchanged, so the history activity sees whatever extras
        // Home put on it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityTranferHistory history = Robolectric.buildActivity(ActivityTranferHistory.class, intent).setup().get();
        // Runs anything posted to the main thread during setup before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    /**
     * Returns the first attached fragment of the given class; if the tab is missing, the
     * AssertionError names the class.
     */
    private static <T> T fragment(ActivityTranferHistory activity, Class<T> type) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Reads by child index, which matches the row position only while every row is on screen, as
     * with these short lists.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsBothTablesAndClearEmptiesThem() throws Exception {
        row("sendHistory", "notes.txt", 2048, "text/plain", null);
        row("sendHistory", "gone.txt", -1, "text/plain", null);
        row("receiveHistory", "photo.jpg", 3072, "image/jpeg", null);
        ActivityTranferHistory activity = openHistory();

        RecyclerView send = fragment(activity, SendHistoryFragment.class).binding.recyclerView;
        RecyclerView receive = fragment(activity, ReceiveHistoryFragment.class).binding.recyclerView;
        // Both sendHistory rows are listed, including the one whose file is gone.
        assertEquals(2, send.getChildCount());
        assertEquals("notes.txt", text(send, 0, R.id.tv_file_name));
        // 2048 bytes / 1024 gives 2.0, shown with one decimal and a KB suffix; likewise 3072 gives
        // "3.0 KB" below.
        assertEquals("2.0 KB", text(send, 0, R.id.tv_file_size));
        // A missing file shows NOT FOUND in place of its size.
        assertEquals("NOT FOUND", text(send, 1, R.id.tv_file_size));
        assertEquals("photo.jpg", text(receive, 0, R.id.tv_file_name));
        assertEquals("3.0 KB", text(receive, 0, R.id.tv_file_size));
        // A non-APK received row hides the Install label.
        assertEquals(View.GONE, receive.getChildAt(0).findViewById(R.id.tv_install_app).getVisibility());

        activity.findViewById(R.id.tv_history_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, send.getChildCount());
        assertEquals(0, receive.getChildCount());
        // The query checks that sendHistory is empty in the database itself, not only in the
        // views.
        assertEquals(0, activity.dbHelper.getReadableDatabase().rawQuery("select * from sendHistory", null).getCount());
    }

    @Test
    public void receivedApkInstallsOrAsksForUnknownSources() throws Exception {
        // The package name is not installed, so the row offers Install.
        row("receiveHistory", "game.apk", 100, FileUtils.APK_MIME, "com.example.notinstalled");
        ActivityTranferHistory activity = openHistory();
        RecyclerView receive = fragment(activity, ReceiveHistoryFragment.class).binding.recyclerView;
        TextView install = receive.getChildAt(0).findViewById(R.id.tv_install_app);
        assertEquals(View.VISIBLE, install.getVisibility());
        assertEquals("Install", install.getText().toString());

        // With install permission granted, Install opens the system installer directly. Its data
        // is a content URI under the app's provider authority, typed as an APK.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        install.performClick();
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, installer.getAction());
        assertEquals("com.ShareAt.provider", installer.getData().getAuthority());
        assertEquals(FileUtils.APK_MIME, installer.getType());

        // Without the permission, Install shows a dialog instead. Its settings button opens this
        // app's unknown-sources page and then dismisses the dialog.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        install.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_us_settings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }
}
