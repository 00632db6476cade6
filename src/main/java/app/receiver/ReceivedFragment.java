/*
 * Receiver screen that starts one background thread against the sender's HTTP server when Start is
 * pressed. The thread fetches the file list once, then polls the status endpoint every second and
 * fetches the list again whenever the answer is update. Each parsed list is posted to the main
 * thread and passed to DownloadAdapter.loadItems along with the sender's host and port. The
 * volatile receiving flag is the only stop signal: onDestroy clears it, and the loop ends after
 * its current sleep or request.
 */
package app.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;
import com.ShareAt.ui.receiver.ReceiverScanActivity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.download.adapter.DownloadAdapter;
import app.model.FileItem;

/**
 * The Received tab: Start reads the sender's /files and downloads them one after another; while the
 * sender answers, /status is polled and an "update" loads the new list, so only new files download.
 */
public class ReceivedFragment extends Fragment {
    public View startLayout;
    public View progressLayout;
    public DownloadAdapter adapter;
    public volatile boolean receiving;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_received, container, false);
        startLayout = view.findViewById(R.id.received_start_layout);
        progressLayout = view.findViewById(R.id.rec_received_files);
        // One view serves as both the progress layout and the file list, so rec_received_files
        // must be a RecyclerView or this cast fails.
        RecyclerView fileList = (RecyclerView) progressLayout;
        fileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DownloadAdapter(getActivity());
        fileList.setAdapter(adapter);
        view.findViewById(R.id.btn_received_start).setOnClickListener(new ReceiverStartClickListener(this));
        return view;
    }

    public void startReceiving() {
        ReceiverTabsFragment tabs = ((ReceiverScanActivity) getActivity()).tabsFragment;
        final String host = tabs.senderIp;
        final String port = tabs.port;
        final String base = "http://" + host + ":" + port;
        // The handler is bound to the main looper because adapter updates coming from the worker
        // thread must be posted to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        receiving = true;
        new Thread(() -> {
            try {
                ArrayList<FileItem> items = new Gson().fromJson(read(base + "/files"), new FileListTypeToken(this).getType());
                handler.post(() -> adapter.loadItems(items, host, port));
                while (receiving) {
                    Thread.sleep(1000);
                    // receiving is checked again after the sleep, so a stop during that second
                    // skips the request. Only the exact trimmed text update triggers a reload; any
                    // other answer is ignored.
                    if (receiving && read(base + "/status").trim().equals("update")) {
                        ArrayList<FileItem> newItems = new Gson().fromJson(read(base + "/files"), new FileListTypeToken(this).getType());
                        handler.post(() -> adapter.loadItems(newItems, host, port));
                    }
                }
            } catch (Exception e) {
                // The sender is gone: polling ends.
                e.printStackTrace();
            }
        }, "ReceivedFragment-status").start();
    }

    public static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        StringBuilder text = new StringBuilder();
        // Lines are joined without newline characters, so a body of several lines comes back as
        // one line. The reader is closed and the connection disconnected even when reading throws.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            String line;
            while ((line = in.readLine()) != null) {
                text.append(line);
            }
        } finally {
            connection.disconnect();
        }
        return text.toString();
    }

    @Override
    public void onDestroy() {
        receiving = false;
        super.onDestroy();
    }
}
