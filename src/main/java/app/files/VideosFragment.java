/*
 * Supplies the ScanTabFragment hooks for the video tab: a MyGridLayoutManager grid with
 * FileUtils.spanCount columns, MediaAdapter tiles, a VideoScanTask on each resume, and
 * SenderMainActivity's videosRefresh slot.
 */
package app.files;

import android.os.AsyncTask;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.ui.SenderMainActivity;
import com.ShareAt.utility.MyGridLayoutManager;

import app.adapter.MediaAdapter;
import app.model.FileItem;
import app.scan.VideoScanTask;
import app.scan.ScanListener;
import app.util.FileUtils;
import app.util.ItemListener;
import app.util.RefreshListener;

import java.util.ArrayList;

/**
 * Video grid filled by VideoScanTask, grouped under date headers.
 */
public class VideosFragment extends ScanTabFragment<MediaAdapter> {

	@Override
	protected RecyclerView.LayoutManager newLayoutManager() {
		MyGridLayoutManager layoutManager = new MyGridLayoutManager(getContext(), FileUtils.spanCount, GridLayoutManager.VERTICAL, false);
		// The span lookup reads the fragment's items by position, so header rows must sit at the
		// same positions in items as in the adapter. That holds while both share the scanned list.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Date headers span the whole row.
				if (items.get(position).isHeader) {
					// A header takes every column: with a span count of 4, it fills a whole row
					// and the next tiles start on a fresh row.
					return FileUtils.spanCount;
				}
				return 1;
			}
		});
		return layoutManager;
	}

	@Override
	protected MediaAdapter newAdapter(ItemListener selectionListener) {
		return new MediaAdapter(requireActivity(), selectionListener);
	}

	@Override
	protected void setAdapterItems(ArrayList<FileItem> list) {
		adapter.items = list;
	}

	@Override
	protected AsyncTask<Void, Void, ArrayList<FileItem>> newScanTask(ScanListener listener) {
		return new VideoScanTask(getActivity(), listener);
	}

	@Override
	protected void setRefresh(SenderMainActivity activity, RefreshListener refreshListener) {
		activity.videosRefresh = refreshListener;
	}
}
