package app.files;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ShareAt.ui.SenderMainActivity;

import app.adapter.MusicAdapter;
import app.binding.SenderFragmentBinding;
import app.model.FileItem;
import app.scan.AudioScanTask;
import app.scan.ScanListener;
import app.util.FileUtils;
import app.util.ItemListener;
import app.util.RefreshListener;

import java.util.ArrayList;

/**
 * Music list filled by AudioScanTask, sorted by name.
 */
public class MusicFragment extends Fragment {

	public SenderFragmentBinding binding;

	public MusicAdapter adapter;
	public ItemListener selectionListener;
	public ScanListener loadListener;
	public AudioScanTask loadTask;
	public ArrayList<FileItem> items;


	@Nullable
	@Override
	public View onCreateView(
			LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
		binding = SenderFragmentBinding.inflate(layoutInflater, viewGroup, false);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		selectionListener = new ItemListener() {
			@Override
			public void onItemClick(FileItem item) {
				((SenderMainActivity) getActivity()).select(item);
			}
		};
		adapter = new MusicAdapter(requireActivity(), selectionListener);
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

		((SenderMainActivity) getActivity()).secondRefresh = new RefreshListener() {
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
		loadTask = new AudioScanTask(getActivity(), loadListener);
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
