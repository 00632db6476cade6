/*
 * Runs a real sender and receiver in one Robolectric process and checks that files arrive byte for
 * byte. setUp writes random files to the cache dir, adds them to the shared
 * FileUtils.selectedFiles list, and starts SHAREthemService with them. openReceivedTab points the
 * fake Wi-Fi gateway at loopback so ReceiverScanActivity's Received tab reaches that service. The
 * download tests poll the adapter's per-row states through waitFor. The QR tests drive
 * ActivityScanner's decoder and feed its result back to the receiver. Both sides are destroyed
 * after each test.
 */
package app.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;
import com.ShareAt.server.sender.SHAREthemService;
import com.ShareAt.ui.receiver.ReceiverScanActivity;
import com.ShareAt.ui.scanQR.ActivityScanner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import app.history.HistoryDbHelper;
import app.holder.DownloadViewHolder;
import app.model.FileItem;
import app.share.transfer.server.FileShareServer;
import app.util.FileUtils;

/** Receives a sender's files on 127.0.0.1:52287 and scans its QR code. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {
    Application app;
    ServiceController<SHAREthemService> sender;
    /**
     * Tests that build no receiver leave this null, hence the null check on teardown.
     */
    ActivityController<ReceiverScanActivity> receiver;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // An empty Wi-Fi scan result list is set before anything starts.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        FileUtils.selectedFiles.clear();
        // Static flags and the selection outlive a test, so both are reset before new files are
        // picked.
        FileShareServer.needsUpdate = false;
        select("a.jpg", 150_000);
        select("b.txt", 40_000);
        // The start intent carries a copy of the two picks. A file selected later reaches the
        // service only through a wifi_ap_update intent, as the first test does.
        sender = Robolectric.buildService(SHAREthemService.class, senderIntent("wifi_ap_start")).create().startCommand(0, 1);
    }

    @After
    public void stop() {
        if (receiver != null) receiver.destroy();
        sender.destroy();
    }

    @Test
    public void connectedReceiverDownloadsAllFilesAndNewOnesAfterUpdate() throws Exception {
        ReceivedFragment received = openReceivedTab();
        received.getView().findViewById(R.id.btn_received_start).performClick();
        // Row 1 holds the last file, so once it reaches 6 both downloads are done. Status 6 is the
        // state the test pairs with the "Complete" row text.
        waitFor(() -> status(received, 1) == 6);
        for (int i = 0; i < 2; i++) {
            assertEquals(6, status(received, i));
            assertSameBytes(FileUtils.selectedFiles.get(i));
        }
        assertTrue(rowText(received, 0).contains("Complete") && rowText(received, 1).contains("Complete"));

        // A third pick is announced through an update command to the same service, and the
        // receiver must list and fetch it without being restarted.
        select("c.apk", 70_000);
        sender.withIntent(senderIntent("wifi_ap_update")).startCommand(0, 2);
        waitFor(() -> received.adapter.getItemCount() == 3 && status(received, 2) == 6);
        assertSameBytes(FileUtils.selectedFiles.get(2));
        // The finished package's row, recycled for another file, shows that file's status again.
        DownloadViewHolder row = (DownloadViewHolder) received.adapter.createViewHolder((RecyclerView) received.progressLayout, 0);
        received.adapter.bindViewHolder(row, 2);
        assertEquals(View.VISIBLE, row.binding.installText.getVisibility());
        received.adapter.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.binding.installText.getVisibility());
        assertEquals(View.VISIBLE, row.binding.fileStatusText.getVisibility());
        // Each received file leaves one receiveHistory row whose path points into Download.
        try (Cursor c = new HistoryDbHelper(app).getReadableDatabase().rawQuery("select fileName, filePath from receiveHistory", null)) {
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals("a.jpg", c.getString(0));
            assertTrue(c.getString(1).endsWith("Download/a.jpg"));
        }
    }

    @Test
    public void failedDownloadIsMarkedFailedAndTheNextOneStillRuns() throws Exception {
        // Deleting the first source file before the download starts makes that transfer fail.
        new File(FileUtils.selectedFiles.get(0).path).delete();
        ReceivedFragment received = openReceivedTab();
        received.getView().findViewById(R.id.btn_received_start).performClick();
        waitFor(() -> status(received, 1) == 6);
        // 4 is the state paired with the "Failed" text. Row 1 still reaching 6 shows the queue
        // moved on after the failure.
        assertEquals(4, status(received, 0));
        assertTrue(rowText(received, 0).contains("Failed"));
        assertSameBytes(FileUtils.selectedFiles.get(1));
    }

    @Test
    public void scannedWifiCodeConnectsAndOtherTextGoesToResultHandler() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        receiver = Robolectric.buildActivity(ReceiverScanActivity.class).setup();
        ReceiverScanActivity activity = receiver.get();
        activity.findViewById(R.id.tv_receive_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // The test expects the scanner to be launched with request code 437.
        assertEquals(437, scan.requestCode);

        ActivityScanner other = Robolectric.buildActivity(ActivityScanner.class, scan.intent).setup().get();
        // Text that is not a sender code shows a toast and keeps the scanner open.
        other.codeScanner.decoded("hello");
        idle();
        assertEquals(app.getString(R.string.scanner_not_sender), ShadowToast.getTextOfLatestToast());
        assertTrue(!other.isFinishing());

        ActivityScanner scanner = Robolectric.buildActivity(ActivityScanner.class, scan.intent).setup().get();
        // Per the assertions below, the part after the prefix gives device name "net" and password
        // "pass".
        scanner.codeScanner.decoded(FileUtils.WIFI_PREFIX + "/net/pass");
        idle();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("pass", result.getStringExtra("wifiPassword"));
        // Delivering the scanner's result back to the receiver registers a
        // ReceiverNetworkCallback; the first registered callback is taken to be it.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, result);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ReceiverNetworkCallback callback = (ReceiverNetworkCallback) shadowOf(cm).getNetworkCallbacks().iterator().next();
        assertEquals("net", callback.deviceName);
        assertTrue(activity.statusText.getText().toString().contains("net"));
    }

    @Test
    public void scannerWithoutCameraAsksForIt() {
        // No camera permission is granted here, so setup shows the camera dialog; its allow button
        // requests the permission with code 1011.
        ActivityScanner scanner = Robolectric.buildActivity(ActivityScanner.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera_allow).performClick();
        assertEquals(1011, shadowOf(scanner).getLastRequestedPermission().requestCode);
    }

    ReceivedFragment openReceivedTab() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo stores the address least significant byte first, so 0x0100007F reads 127, 0, 0,
        // 1.
        dhcp.gateway = 0x0100007F; // 127.0.0.1
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is quoted because WifiInfo reports SSIDs that way.
        shadowOf(info).setSSID("\"ShareAt-Robin\"");
        shadowOf(wifi).setConnectionInfo(info);
        receiver = Robolectric.buildActivity(ReceiverScanActivity.class).setup();
        idle();
        for (Object f : receiver.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ReceivedFragment) return (ReceivedFragment) f;
        }
        throw new AssertionError("no Received tab");
    }

    /**
     * A position with no state yet reads as 0, so polling for a status does not fail before the
     * download begins.
     */
    int status(ReceivedFragment f, int i) {
        return f.adapter.states.containsKey(i) ? f.adapter.states.get(i).status : 0;
    }

    String rowText(ReceivedFragment f, int i) {
        // The child index equals the position only while all rows fit on screen.
        return ((TextView) ((RecyclerView) f.progressLayout).getChildAt(i).findViewById(R.id.tv_file_status)).getText().toString();
    }

    /**
     * The random generator is seeded with the size, so each file's bytes are the same on every
     * run. The MIME type is looked up from the name, and the item type is derived from that MIME
     * type.
     */
    void select(String name, int size) throws Exception {
        File file = new File(app.getCacheDir(), name);
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        FileItem item = new FileItem();
        item.name = name;
        item.path = file.getPath();
        item.size = size;
        item.mimeType = FileUtils.getMimeType(null, name);
        item.type = FileUtils.typeOf(item.mimeType);
        FileUtils.selectedFiles.add(item);
    }

    /**
     * file_paths gets a copy of the selection as it stands at this call.
     */
    Intent senderIntent(String action) {
        return new Intent(app, SHAREthemService.class).setAction(action).putExtra("server_port", 52287)
                .putExtra("sender_name", "Robin").putExtra("file_paths", new ArrayList<>(FileUtils.selectedFiles));
    }

    void assertSameBytes(FileItem item) throws Exception {
        // Compares the whole source file with the file of the same name in public Downloads.
        File got = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), item.name);
        assertArrayEquals(Files.readAllBytes(new File(item.path).toPath()), Files.readAllBytes(got.toPath()));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 400 rounds of idling the main looper and sleeping 25 ms, about 10 s in all. The extra
     * idle after the loop runs UI updates posted by the last progress step, so later asserts on
     * row text see them.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
