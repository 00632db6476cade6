package app.files;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ShareAt.ui.SenderMainActivity;
import com.ShareAt.utility.MyGridLayoutManager;

import app.adapter.MediaAdapter;
import app.binding.SenderFragmentBinding;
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
public class VideosFragment extends Fragment {

	public SenderFragmentBinding binding;
	public MyGridLayoutManager layoutManager;
	public MediaAdapter adapter;
	public ItemListener selectionListener;
	public ScanListener loadListener;
	public VideoScanTask loadTask;
	public ArrayList<FileItem> items;


	@Nullable
	@Override
	public View onCreateView(
			LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
		binding = SenderFragmentBinding.inflate(layoutInflater, viewGroup, false);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		layoutManager = new MyGridLayoutManager(getContext(), FileUtils.spanCount, GridLayoutManager.VERTICAL, false);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Date headers span the whole row.
				if (items.get(position).isHeader) {
					return FileUtils.spanCount;
				}
				return 1;
			}
		});
		binding.recyclerView.setLayoutManager(layoutManager);
		selectionListener = new ItemListener() {
			@Override
			public void onItemClick(FileItem item) {
				((SenderMainActivity) getActivity()).select(item);
			}
		};
		adapter = new MediaAdapter(requireActivity(), selectionListener);
		binding.recyclerView.setAdapter(adapter);

		loadListener = new ScanListener() {
			@Override
			public void onLoadFinished(ArrayList<FileItem> list) {
				items = list;
				adapter.items = list;
				adapter.notifyDataSetChanged();
				binding.progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadReset() {
			}

			@Override
			public void onLoadStart() {
				binding.progressBar.setVisibility(View.VISIBLE);
			}
		};

		((SenderMainActivity) getActivity()).firstRefresh = new RefreshListener() {
			@Override
			public void onRefresh() {
				// Drops every check mark after the selection is cleared.
				if (items != null) {
					for (FileItem fileItem : items) {
						fileItem.selected = false;
					}
					adapter.notifyItemRangeChanged(0, items.size());
				}
			}
		};
		return binding.rootLayout;
	}


	@Override
	public void onResume() {
		super.onResume();
		if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			loadTask.cancel(true);
		}
		loadTask = new VideoScanTask(getActivity(), loadListener);
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
