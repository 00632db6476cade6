/*
 * Shows the files chosen for sending in a list, records each one once in the sendHistory table,
 * and starts the sender service to serve them. The list is the shared FileUtils.selectedFiles.
 * saveFilesToHistory pushes it into the adapter and inserts rows only for indexes not yet in
 * savedFiles. Add new comes back through onActivityResult with code 602, which saves history and
 * hands the paths, port and sender name to SHAREthemService. restartSending reuses that path with
 * no result data. A registered TransferProgressReceiver feeds per-file progress and status into
 * the adapter while the view exists.
 */
package app.transfer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerFragmentBinding;
import app.download.adapter2.DownloadListAdapter;
import app.history.HistoryDbHelper;

import android.os.Build;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.ShareAt.server.sender.SHAREthemService;
import com.ShareAt.ui.sender.ActivityTransferSend;

import app.model.FileItem;
import app.util.FileUtils;
import app.util.TransferListener;

import java.util.HashMap;

public class TransferFragment extends Fragment {

    /**
     * Created in onCreateView and used by saveFilesToHistory, which gets a writable database from
     * it for each new row.
     */
    public HistoryDbHelper dbHelper;
    public DownloadListAdapter adapter;
    public RecyclerFragmentBinding binding;
    /**
     * Maps a list index to the file already inserted at that index. It is keyed by position, not
     * by file: with files at 0 and 1 saved, a third file at index 2 is inserted, but a different
     * file placed at index 0 is not.
     */
    public HashMap<Integer, FileItem> savedFiles;
    public BroadcastReceiver receiver;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 602 from AddNewClickListener is handled, and only with RESULT_OK, so a
        // cancelled picker leaves the service as it was.
        if (requestCode == 602) {
            if (resultCode == Activity.RESULT_OK) {
                saveFilesToHistory();
                Intent intent = new Intent(getContext(), SHAREthemService.class);
                Bundle bundle = new Bundle();
                // The whole shared selection is sent as file_paths, not only the files just added.
                bundle.putSerializable("file_paths", FileUtils.selectedFiles);
                // Without a launching intent, the bundle gets neither a port nor a sender name.
                if (getActivity().getIntent() != null) {
                    // On Android 8 and later the port is fixed at 52287. Otherwise it comes from the
                    // intent, and a missing extra gives 0.
                    int port = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 52287 : getActivity().getIntent().getIntExtra("server_port", 0);
                    bundle.putInt("server_port", port);
                    bundle.putString("sender_name", getActivity().getIntent().getStringExtra("sender_name"));
                }
                intent.putExtras(bundle);
                intent.setAction("wifi_ap_update");
                // From Android 8 the service is started as a foreground service, which must then
                // call startForeground soon after it starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(intent);
                } else {
                    getActivity().startService(intent);
                }


            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is replaced on each new view, while savedFiles keeps its entries across
        // views.
        binding = RecyclerFragmentBinding.inflate(inflater, container, false);
        dbHelper = new HistoryDbHelper(getContext());

        ((ActivityTransferSend) getActivity()).transferListener = new TransferListener() {
        };

        // Kept across a new view and a recreated screen, so no file goes into history twice.
        if (savedFiles == null) {
            // Restores the map that onSaveInstanceState stored under savedFiles; with no saved
            // state it starts empty.
            savedFiles = savedInstanceState == null ? new HashMap<>()
                    : (HashMap<Integer, FileItem>) savedInstanceState.getSerializable("savedFiles");
        }
        // Starts hidden; RetryClickListener shows it again.
        binding.loadingBar.setVisibility(View.GONE);

        binding.sendButton.setOnClickListener(new AddNewClickListener(this));

        //init adapter
        binding.fileList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.fileList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        binding.fileList.setItemAnimator(new DefaultItemAnimator());
        binding.fileList.setHasFixedSize(false);
        adapter = new DownloadListAdapter(getActivity());
        binding.fileList.setAdapter(adapter);
        // Runs after the adapter is set, because saveFilesToHistory calls adapter.setItems. On the
        // first view it inserts every selected file; on later views it inserts only indexes
        // missing from savedFiles.
        saveFilesToHistory();
        // Registered on getActivity() and unregistered in onDestroy(). The receiver writes into this adapter.
        receiver = new TransferProgressReceiver(this);
        getActivity().registerReceiver(receiver, new IntentFilter("share_server_updates_intent_action_fragment"));
        return binding.rootLayout;


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws; any exception here is only
        // logged.
        try {
            if (receiver != null) {
                getActivity().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreateView restore which indexes are already in history.
        outState.putSerializable("savedFiles", savedFiles);
    }

    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Serves the current selection again, as after Add new: saved to history and handed to
     * SHAREthemService with action wifi_ap_update.
     */
    public void restartSending() {
        // onActivityResult never reads the null data. The port and sender name still come from the
        // activity's intent.
        onActivityResult(602, Activity.RESULT_OK, null);
    }

    public void saveFilesToHistory() {
        // The adapter gets the whole shared list on each call, before any rows are inserted.
        adapter.setItems(FileUtils.selectedFiles);
        for (int i = 0; i < FileUtils.selectedFiles.size(); i++) {
            // Example: with three selected files and keys 0 and 1 already in savedFiles, only
            // index 2 is inserted and then added to the map.
            if (!savedFiles.containsKey(i)) {
                FileItem file = FileUtils.selectedFiles.get(i);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("fileName", file.name);
                values.put("filePath", file.path);
                values.put("fileSize", file.size);
                values.put("fileType", file.type);
                values.put("filePackageName", file.packageName);
                values.put("fileVideoDuration", file.duration);
                values.put("fileMimeType", file.mimeType);
                // insert returns -1 on failure instead of throwing. The index is still marked
                // saved, so a failed row is not tried again.
                db.insert("sendHistory", null, values);
                savedFiles.put(i, file);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
