/*
 * Drives the receiver screen's Sent tab from start to finish. The test starts ReceiverScanActivity
 * with faked Wi-Fi state and waits for a ReceiverFragment with a view. It clicks the tab's send
 * button and puts two files into the static FileUtils.selectedFiles as the picker's result. It
 * then builds ReceiverSendService from the intent the screen started and downloads both files over
 * HTTP, on the port the fragment publishes in ReceiverFragment.serverPort. After that it waits for
 * the list rows to read " Complete", destroys the screen, and checks that the stop intent this
 * sends closes the listening socket.
 */
package app.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.server.recSender.ReceiverSendService;
import com.ShareAt.ui.SenderMainActivity;
import com.ShareAt.ui.receiver.ReceiverScanActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import app.holder.DownloadViewHolder;
import app.model.FileItem;
import app.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class ReceiverSendTest {
    private ServiceController<ReceiverSendService> service;

    @After
    public void stop() {
        if (service != null) service.destroy();
        // selectedFiles is static and outlives the test, so it is emptied for whichever test runs
        // next.
        FileUtils.selectedFiles.clear();
    }

    @Test
    public void sentTabServesPickedFilesUntilTheTabGoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Connected to the sender's network: its gateway opens the receiver's tabs.
        DhcpInfo dhcp = new DhcpInfo();
        // The DHCP info and an empty scan list are installed before the activity is built, so
        // setup already sees them.
        dhcp.gateway = 0x0100007f;
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(dhcp);
        shadowOf(wifi).setScanResults(new java.util.ArrayList<>());
        ActivityController<ReceiverScanActivity> controller = Robolectric.buildActivity(ReceiverScanActivity.class).setup();
        ReceiverScanActivity host = controller.get();
        ReceiverFragment sent = null;
        // Up to 50 rounds of 20 ms looper time (one second in all), until a ReceiverFragment whose
        // view exists turns up; if none does, sent stays null and the click below throws
        // NullPointerException.
        for (int i = 0; i < 50 && sent == null; i++) {
            idle();
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof ReceiverFragment && f.getView() != null) sent = (ReceiverFragment) f;
            }
        }

        // The Sent tab's button opens the picker; the picked files come back as its result.
        sent.binding.sendButton.performClick();
        // Null here, and a NullPointerException on the next line, if the click started no activity
        // for result.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SenderMainActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra("ReceiverSendFiles", false));
        // The second file is 300,000 bytes from Random(5), so every run sends the same contents.
        byte[][] data = {"first file".getBytes(), new byte[300000]};
        new java.util.Random(5).nextBytes(data[1]);
        // The picked files travel through the static selectedFiles list, not through the result
        // intent, which is an empty Intent; the list must hold them before receiveResult.
        FileUtils.selectedFiles.clear();
        for (int i = 0; i < 2; i++) {
            File file = new File(app.getFilesDir(), "back" + i + ".bin");
            Files.write(file.toPath(), data[i]);
            FileItem item = new FileItem();
            item.name = file.getName();
            item.path = file.getPath();
            item.size = file.length();
            item.type = 5;
            FileUtils.selectedFiles.add(item);
        }
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        idle();

        // Robolectric records the start without running the service, so the test builds the
        // service itself from that exact intent, extras included.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("wifi_ap_start", start.getAction());
        service = Robolectric.buildService(ReceiverSendService.class, start).create().startCommand(0, 1);
        // serverPort is a String filled by the fragment; parseInt throws if it is null or not a
        // number.
        int port = Integer.parseInt(ReceiverFragment.serverPort);
        for (int i = 0; i < 2; i++) {
            // The index in /file/i is the position in selectedFiles, so file i must match data[i]
            // byte for byte.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/file/" + i).openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(out);
            }
            assertArrayEquals(data[i], out.toByteArray());
        }
        RecyclerView list = sent.binding.fileList;
        // Polls up to 100 times, 50 ms apart, running the looper each time. status gives "" for a
        // row with no bound holder, so the joined text equals " Complete Complete" only once both
        // rows are bound and done.
        for (int i = 0; i < 100 && !(status(list, 0) + status(list, 1)).equals(" Complete Complete"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(" Complete Complete", status(list, 0) + status(list, 1));

        // The tab goes with its screen: the stop it sends closes the server.
        controller.pause().stop().destroy();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("wifi_ap_stop", stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        // The listening socket closes once the server's accept thread has woken up.
        for (int i = 0; ; i++) {
            try {
                new Socket("127.0.0.1", port).close();
                if (i == 40) fail("port still answers");
                Thread.sleep(50);
            } catch (ConnectException expected) {
                break;
            }
        }
    }

    /**
     * Returns "" rather than null when the RecyclerView has no holder laid out for that position.
     */
    static String status(RecyclerView list, int position) {
        DownloadViewHolder holder = (DownloadViewHolder) list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : holder.binding.fileStatusText.getText().toString();
    }

    /**
     * Advances the main looper clock by 20 ms and runs every task that falls due in that time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
