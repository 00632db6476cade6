/*
 * Shows the received-files history as a one-column list read from the receiveHistory table.
 * onCreateView builds the list and adapter and loads the rows once. It then gives the host
 * activity a refresh callback that reruns loadHistory(), and ClearHistoryClickListener depends on
 * that callback. loadHistory() turns every row into a FileItem and swaps the adapter's whole list
 * at once. onResume() rebinds the rows already shown without going back to the database.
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
import app.apk.adapter.ApkListAdapter;
import app.model.FileItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ShareAt.ui.history.ActivityTranferHistory;
import com.ShareAt.utility.MyGridLayoutManager;

import java.util.ArrayList;

public class ReceiveHistoryFragment extends Fragment {
    public SenderFragmentBinding binding;
    public HistoryDbHelper dbHelper;
    public ApkListAdapter adapter;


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
        // Keeps up to 20 rows that have scrolled off screen bound and ready before they go to the
        // recycled pool.
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new ApkListAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);

        // Load history
        loadHistory();


        // The cast requires ActivityTranferHistory as the host. Setting receiveRefreshListener
        // lets the clear-history click reload this list.
        ActivityTranferHistory activity = (ActivityTranferHistory) getActivity();
        activity.receiveRefreshListener = new ActivityTranferHistory.RefreshListener() {
            @Override
            public void refresh() {
                loadHistory();
            }
        };

        return binding.rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only rebinds rows the adapter already holds. With no items, or before onCreateView has
        // made the adapter, nothing is notified.
        if (adapter != null && adapter.items != null && adapter.items.size() > 0) {
            adapter.notifyItemRangeChanged(0, adapter.items.size());
        }
    }

    public void loadHistory() {
        // Fetch data from the database and update the RecyclerView adapter
        ArrayList<FileItem> list = new ArrayList<>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select * from receiveHistory", null);
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop never
        // runs and the adapter gets an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FileItem item = new FileItem();
            item.name = cursor.getString(cursor.getColumnIndex("fileName"));
            item.path = cursor.getString(cursor.getColumnIndex("filePath"));
            // Size and duration are stored as text and parsed to long, so "2048" becomes 2048. A
            // null or non-numeric value throws NumberFormatException and ends the load.
            item.size = Long.parseLong(cursor.getString(cursor.getColumnIndex("fileSize")));
            item.type = cursor.getInt(cursor.getColumnIndex("fileType"));
            item.packageName = cursor.getString(cursor.getColumnIndex("filePackageName"));
            item.duration = Long.parseLong(cursor.getString(cursor.getColumnIndex("fileVideoDuration")));
            item.mimeType = cursor.getString(cursor.getColumnIndex("fileMimeType"));
            list.add(item);
            cursor.moveToNext();
        }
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
