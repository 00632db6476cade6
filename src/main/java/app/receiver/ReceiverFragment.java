/*
 * Picks files, hands their paths and a port to ReceiverSendService, and shows per-file progress in
 * a DownloadListAdapter. The picked list comes back through the static FileUtils.selectedFiles,
 * not through the result Intent. Progress comes as broadcasts on
 * receiver_server_send_intent_action_fragment and is applied to adapter rows by index. serverPort
 * has to be set before a pick completes.
 */
package app.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerFragmentBinding;
import app.download.adapter2.DownloadListAdapter;
import app.util.FileUtils;

import com.ShareAt.server.recSender.ReceiverSendService;

/**
 * Drives ReceiverSendService from the receiver side. It starts the service with the picked files,
 * updates rows from progress broadcasts, and sends a stop action from onDestroy().
 */
public class ReceiverFragment extends Fragment {
    public RecyclerFragmentBinding binding;
    public DownloadListAdapter adapter;
    /**
     * Static, so every instance shares it. onActivityResult parses it with Integer.parseInt, so
     * "8080" gives port 8080 and a null or non-numeric value throws.
     */
    public static String serverPort;
    public BroadcastReceiver receiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only if the request code matches the picker's, the result is RESULT_OK and
        // selectedFiles holds at least one file. A cancelled pick changes nothing.
        if (requestCode == FileUtils.selectFilesRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (FileUtils.selectedFiles != null) {
                    if (FileUtils.selectedFiles.size() > 0) {
                        adapter.setItems(FileUtils.selectedFiles);
                        binding.loadingBar.setVisibility(View.GONE);
                        int port = Integer.parseInt(serverPort);
                        Intent serviceIntent = new Intent(getContext(), ReceiverSendService.class);
                        Bundle bundle = new Bundle();
                        // The paths go in as a Serializable extra next to the port. The action
                        // wifi_ap_start pairs with the wifi_ap_stop sent from onDestroy().
                        bundle.putSerializable("file_paths", FileUtils.selectedFiles);
                        bundle.putInt("server_port", port);
                        serviceIntent.putExtras(bundle);
                        serviceIntent.setAction("wifi_ap_start");
                        // Android O and later use startForegroundService, which expects the
                        // service to call startForeground soon after. Older versions use
                        // startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            getActivity().startForegroundService(serviceIntent);
                        } else {
                            getActivity().startService(serviceIntent);
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerFragmentBinding.inflate(inflater, container, false);
        binding.loadingBar.setVisibility(View.GONE);
        binding.fileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.fileList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        binding.fileList.setItemAnimator(new DefaultItemAnimator());
        binding.fileList.setHasFixedSize(false);

        adapter = new DownloadListAdapter(getActivity());
        binding.fileList.setAdapter(adapter);
        // The click opens the picker for a result, which returns through onActivityResult above.
        binding.sendButton.setOnClickListener(new SenderClickListener(this));

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts that arrive while the host activity is finishing are dropped before
                // any extra is read.
                if (!getActivity().isFinishing()) {
                    if (intent != null) {
                        int type = intent.getIntExtra("type", 0);
                        // Only type 1000 carries transfer updates. An intent without a type reads
                        // as 0 and is ignored.
                        if (type == 1000) {
                            int currentIndex = intent.getIntExtra("share_current_index", -1);
                            String speed = intent.getStringExtra("share_current_speed");
                            long transferSize = intent.getLongExtra("share_current_transfer_size", -1);
                            int percent = intent.getIntExtra("share_transfer_progress", -1);
                            int status = intent.getIntExtra("share_status", -1);

                            try {
                                // Status 2 carries a byte count and a percent for the row at
                                // currentIndex. Any other status replaces that row's status.
                                // Missing extras read as -1.
                                if (status == 2) {
                                    if (adapter != null) {
                                        adapter.updateProgress(currentIndex, transferSize, percent);
                                    }
                                } else {
                                    if (adapter != null) {
                                        adapter.updateStatus(currentIndex, status);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from the adapter update is printed and swallowed
                                // inside onReceive.
                                e.printStackTrace();
                            }


                        }
                    }
                }
            }
        };

        // Registered on the host activity each time the view is created. onDestroy() unregisters it from
        // that same activity.
        IntentFilter intentFilter = new IntentFilter("receiver_server_send_intent_action_fragment");
        getActivity().registerReceiver(receiver, intentFilter);

        return binding.rootLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Both steps share one try block, so an exception from unregisterReceiver also skips the
        // stop intent. super.onDestroy() runs either way.
        try {
            if (receiver != null) {
                getActivity().unregisterReceiver(receiver);
            }
            // The stop request uses the same start call as the start request and is told apart
            // only by the wifi_ap_stop action.
            Intent serviceIntent = new Intent(getActivity(), ReceiverSendService.class);
            serviceIntent.setAction("wifi_ap_stop");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().startForegroundService(serviceIntent);
            } else {
                getActivity().startService(serviceIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
