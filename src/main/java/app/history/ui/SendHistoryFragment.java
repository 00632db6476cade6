/*
 * Shows the sent-files history as a one-column list backed by ApkFileAdapter and the sendHistory
 * table. onCreateView sets up the list, loads it once and gives the host activity a refresh
 * callback through sendRefreshListener. loadHistory() reads every row into FileItem objects and
 * replaces the adapter's list in one assignment. The same callback lets the clear-history click
 * reload this list after the table is emptied.
 */
package app.history.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SenderFragmentBinding;
import app.history.HistoryDbHelper;
import app.apk.adapter.ApkFileAdapter;
import app.model.FileItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ShareAt.ui.history.ActivityTranferHistory;
import com.ShareAt.utility.MyGridLayoutManager;

import java.util.ArrayList;

public class SendHistoryFragment extends Fragment {

    public SenderFragmentBinding binding;

    public HistoryDbHelper dbHelper;
    public ApkFileAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SenderFragmentBinding.inflate(inflater, container, false);
        dbHelper = new HistoryDbHelper(getContext());
        binding.progressBar.setVisibility(View.GONE);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // A span count of 1 makes the grid a single vertical column of rows.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new ApkFileAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);

        // Load history
        loadHistory();


        // Requires ActivityTranferHistory as the host. The assigned callback is what
        // ClearHistoryClickListener calls after deleting rows.
        ActivityTranferHistory activity = (ActivityTranferHistory) getActivity();
        activity.sendRefreshListener = new ActivityTranferHistory.RefreshListener() {
            @Override
            public void refresh() {
                loadHistory();
            }
        };
        return binding.rootLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadHistory() {
        // Fetch data from the database and update the RecyclerView adapter
        ArrayList<FileItem> list = new ArrayList<>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select * from sendHistory", null);
        // On an empty table moveToFirst lands past the end, so isAfterLast is already true and the
        // list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FileItem item = new FileItem();
            item.name = cursor.getString(cursor.getColumnIndex("fileName"));
            item.path = cursor.getString(cursor.getColumnIndex("filePath"));
            // Stored as text and parsed, so "4096" gives 4096. A null or non-numeric value throws
            // NumberFormatException before the adapter is updated.
            item.size = Long.parseLong(cursor.getString(cursor.getColumnIndex("fileSize")));
            item.type = cursor.getInt(cursor.getColumnIndex("fileType"));
            item.packageName = cursor.getString(cursor.getColumnIndex("filePackageName"));
            item.duration = Long.parseLong(cursor.getString(cursor.getColumnIndex("fileVideoDuration")));
            item.mimeType = cursor.getString(cursor.getColumnIndex("fileMimeType"));
            list.add(item);
            cursor.moveToNext();
        }
        // Cursor and database are closed before the adapter is touched, so the UI update works
        // only on the list built in memory.
        cursor.close();
        readableDatabase.close();
        adapter.items = list;
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
