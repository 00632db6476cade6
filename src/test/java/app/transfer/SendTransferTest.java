package app.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.ShareAt.R;
import com.ShareAt.server.sender.SHAREthemService;
import com.ShareAt.ui.sender.ActivityTransferSend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.history.HistoryDbHelper;
import app.model.FileItem;
import app.share.transfer.server.FileShareServer;
import app.util.FileUtils;

/** The send screen serves the selected files on 127.0.0.1 at the intent's port. */
@RunWith(RobolectricTestRunner.class)
public class SendTransferTest {
    Application app;
    ActivityController<ActivityTransferSend> activity;
    ServiceController<SHAREthemService> service;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FileUtils.selectedFiles.clear();
        // needsUpdate is static; clearing it stops an update flagged by an earlier test from
        // changing what /status answers.
        FileShareServer.needsUpdate = false;
        // The sizes also seed the random contents (see select), so each file's bytes are the same
        // on every run.
        select("photo.jpg", 200_000);
        select("notes.txt", 70_000);
        // The screen reads this config back into its Network and Password lines and its QR image,
        // which the first test checks.
        WifiConfiguration hotspot = new WifiConfiguration();
        hotspot.SSID = "ShareAt-42";
        hotspot.preSharedKey = "secret42";
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiApConfiguration(hotspot);
        // The intent SendButtonClickListener starts ActivityTransferSend with.
        Intent intent = new Intent(app, ActivityTransferSend.class).putExtra("server_port", 52287)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("sender_name", "Robin");
        // setup runs create, start and resume, which is when the screen asks for the service.
        activity = Robolectric.buildActivity(ActivityTransferSend.class, intent).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("wifi_ap_start", started.getAction());
        // Robolectric only records the start, so the service is built from that same intent to get
        // its extras.
        service = Robolectric.buildService(SHAREthemService.class, started).create().startCommand(0, 1);
        // Fails with a message naming the fixed port when the service ended up with no server.
        assertTrue("port 52287 is taken", service.get().server != null);
    }

    @After
    public void stop() {
        // The service goes first, so its server is closed before the screen is torn down.
        service.destroy();
        activity.destroy();
    }

    @Test
    public void servesTheSelectedFilesAndListsThemToComplete() throws Exception {
        assertEquals("Network: ShareAt-42", activity.get().binding.hotspotName.getText().toString());
        assertEquals("Password: secret42", activity.get().binding.hotspotPassword.getText().toString());
        assertTrue(activity.get().binding.qrImage.getDrawable() != null);
        String list = new String(get("/files", 200, "application/json"), "UTF-8");
        assertTrue(list, list.contains("photo.jpg") && list.contains("notes.txt"));
        for (int i = 0; i < 2; i++) {
            // Compares each /file/i body with the bytes on disk for selectedFiles entry i.
            assertArrayEquals(Files.readAllBytes(new File(FileUtils.selectedFiles.get(i).path).toPath()), get("/file/" + i, 200, null));
        }
        TransferFragment fragment = activity.get().fragment;
        for (int i = 0; i < 2; i++) {
            TextView status = null;
            // Up to 100 rounds. Each round runs the looper, then measures and lays out the list at
            // 1000 by 2000 so holders exist for each position (findViewHolderForAdapterPosition
            // finds none before layout), then sleeps 100 ms so the server thread can finish. If
            // the holder is still missing, the lookup throws NullPointerException.
            for (int t = 0; t < 100 && (status == null || !status.getText().toString().equals(" Complete")); t++) {
                shadowOf(Looper.getMainLooper()).idle();
                fragment.binding.fileList.measure(1000, 2000);
                fragment.binding.fileList.layout(0, 0, 1000, 2000);
                status = fragment.binding.fileList.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_file_status);
                Thread.sleep(100);
            }
            assertEquals(" Complete", status.getText().toString());
        }
        // One second of looper time lets posted or delayed updates reach the counter and status
        // text before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 of 2 sent", activity.get().binding.transferCount.getText().toString());
        assertEquals("All files sent", activity.get().binding.serverStatus.getText().toString());
        HistoryDbHelper db = new HistoryDbHelper(app);
        // One row per sent file, ordered by id, so the first sent file comes first.
        Cursor rows = db.getReadableDatabase().rawQuery("select fileName from sendHistory order by id", null);
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals("photo.jpg", rows.getString(0));
        rows.close();
        db.close();
        // Back asks first; Stop stops the service and leaves.
        activity.get().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_stop).performClick();
        assertEquals(SHAREthemService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.get().isFinishing());
    }

    @Test
    public void browserGetsPageApkLogoAndUpdateAfterAddNew() throws Exception {
        assertTrue(new String(get("/", 200, "text/html"), "UTF-8").contains("/files"));
        // /apk serves the installed package file found at publicSourceDir, with a download content
        // type.
        String apk = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0).publicSourceDir;
        assertArrayEquals(Files.readAllBytes(new File(apk).toPath()), get("/apk", 200, "application/force-download"));
        byte[] logo = get("/logo", 200, "image/png");
        // A PNG file starts with 0x89 followed by 'P', 'N', 'G', so byte 1 is 'P'.
        assertEquals('P', logo[1]);

        TransferFragment fragment = activity.get().fragment;
        fragment.binding.sendButton.performClick();
        ShadowActivity.IntentForResult addNew = shadowOf(activity.get()).getNextStartedActivityForResult();
        assertEquals("com.ShareAt.ui.SenderMainActivity", addNew.intent.getComponent().getClassName());
        // Appended to selectedFiles before the result arrives, because the screen reads the new
        // files from that static list.
        select("more.txt", 1000);
        shadowOf(activity.get()).receiveResult(addNew.intent, Activity.RESULT_OK, new Intent());
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals("wifi_ap_update", update.getAction());
        // Delivered by hand with start id 2, as Robolectric does not run the service on its own.
        service.withIntent(update).startCommand(0, 2);
        // The first read reports the pending update and clears it, so the very next read is back
        // to Available.
        assertEquals("update", new String(get("/status", 200, "text/plain"), "UTF-8"));
        assertEquals("Available", new String(get("/status", 200, "text/plain"), "UTF-8"));
        assertTrue(new String(get("/files", 200, null), "UTF-8").contains("more.txt"));
        assertEquals(3, fragment.adapter.getItemCount());
    }

    /**
     * Writes size random bytes, seeded with size, into the cache dir and appends a type-5 FileItem
     * to selectedFiles; two calls with the same size write identical bytes.
     */
    void select(String name, int size) throws Exception {
        File file = new File(app.getCacheDir(), name);
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        FileItem item = new FileItem();
        item.name = name;
        item.path = file.getPath();
        item.size = size;
        item.type = 5;
        FileUtils.selectedFiles.add(item);
    }

    /**
     * Asserts the status code and, when type is not null, the Content-Type. It then reads the body
     * in 8 KB chunks; getInputStream throws for error codes, so this is only called expecting 200.
     */
    static byte[] get(String path, int code, String type) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:52287" + path).openConnection();
        assertEquals(code, connection.getResponseCode());
        if (type != null) {
            assertEquals(type, connection.getContentType());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
