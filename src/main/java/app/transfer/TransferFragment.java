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

import c.s.b.k;
import c.w.f_2;

import com.ShareAt.server.sender.SHAREthemService;
import com.ShareAt.ui.sender.ActivityTransferSend;

import app.model.FileItem;
import app.util.FileUtils;
import app.util.TransferListener;

import java.util.HashMap;

/**
 * Lists the files being sent and records newly selected files in send history. After more files
 * are added, it restarts the sender service. A receiver feeds it progress.
 */
public class TransferFragment extends Fragment {

    public HistoryDbHelper dbHelper;
    public DownloadListAdapter adapter;
    public RecyclerFragmentBinding binding;
    public HashMap<Integer, FileItem> savedFiles;
    public BroadcastReceiver receiver;


    @Override
    public void C(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 602 with RESULT_OK acts; other codes and cancelled results are
        // ignored.
        if (requestCode == 602) {
            if (resultCode == Activity.RESULT_OK) {
                // Saving first also loads the full selection into the adapter before the service
                // restarts.
                saveFilesToHistory();
                Intent intent = new Intent(l(), SHAREthemService.class);
                Bundle bundle = new Bundle();
                // The whole static selection is sent, not just the additions.
                bundle.putSerializable("file_paths", FileUtils.selectedFiles);
                // Without a starting intent the bundle carries neither port nor sender name.
                if (i().getIntent() != null) {
                    // When f_2.R() holds, the port is fixed at 52287. Otherwise it comes from the
                    // intent, and a missing extra gives 0.
                    int port = f_2.R() ? 52287 : i().getIntent().getIntExtra("server_port", 0);
                    bundle.putInt("server_port", port);
                    bundle.putString("sender_name", i().getIntent().getStringExtra("sender_name"));
                }
                intent.putExtras(bundle);
                intent.setAction("wifi_ap_update");
                // A service started with startForegroundService must call startForeground
                // promptly, or the system stops the app.
                if (f_2.R()) {
                    i().startForegroundService(intent);
                } else {
                    i().startService(intent);
                }


            }
        }
    }


    @Override
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerFragmentBinding.inflate(inflater, container, false);
        Context context = l();
        dbHelper = new HistoryDbHelper(context);

        ((ActivityTransferSend) i()).transferListener = new TransferListener() {
        };

        // Reset for each new view, so after recreation every selected file is inserted into
        // history again.
        savedFiles = new HashMap<>();
        binding.loadingBar.setVisibility(View.GONE);

        binding.sendButton.setOnClickListener(new AddNewClickListener(this));

        //init adapter
        binding.fileList.setLayoutManager(new LinearLayoutManager(l(), RecyclerView.VERTICAL, false));
        binding.fileList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        binding.fileList.setItemAnimator(new k());
        binding.fileList.setHasFixedSize(false);
        adapter = new DownloadListAdapter(i());
        binding.fileList.setAdapter(adapter);
        // Registered on i() and unregistered in G(). The receiver writes into this adapter.
        receiver = new TransferProgressReceiver(this);
        i().registerReceiver(receiver, new IntentFilter("share_server_updates_intent_action_fragment"));
        return binding.rootLayout;


    }


    @Override
    public void G() {
        super.G();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, hence the catch.
            if (receiver != null) {
                i().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void L() {
        super.L();


    }


    /**
     * savedFiles is keyed by list position, not by file. With indexes 0 to 2 saved and two files
     * added, only indexes 3 and 4 are inserted. Removing or reordering entries shifts which file
     * an index names.
     */
    public void saveFilesToHistory() {
        // The adapter always gets the full selection, regardless of what history already holds.
        adapter.setItems(FileUtils.selectedFiles);
        for (int i = 0; i < FileUtils.selectedFiles.size(); i++) {
            if (!savedFiles.containsKey(i)) {
                FileItem file = FileUtils.selectedFiles.get(i);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("fileName", file.name);
                values.put("filePath", file.path);
                values.put("fileSize", file.size);
                values.put("fileType", file.type);
                values.put("filePackageName", file.packageName);
                values.put("fileVideoDuration", file.videoDuration);
                values.put("fileMimeType", file.mimeType);
                // insert returns -1 on failure instead of throwing, and the index is marked saved
                // either way.
                db.insert("sendHistory", null, values);
                savedFiles.put(i, file);
            }
        }
    }

    @Override
    public void E(@Nullable Bundle savedInstanceState) {
        super.E(savedInstanceState);
    }


}
