/*
 * Base for tabs that each show one scanned list. Subclasses supply the adapter, layout, scan task
 * and refresh slot, and onCreateView wires them to one shared ScanListener. Each onResume cancels
 * a scan that is still running and starts another on the thread pool. The listener's onLoadStart
 * shows the spinner; onLoadFinished stores the list in items, hands it to the adapter and hides
 * the spinner. The refresh callback registered with SenderMainActivity clears selected on those
 * same items, so the adapter and the fragment must share one list.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.ui.SenderMainActivity;

import app.binding.SenderFragmentBinding;
import app.model.FileItem;
import app.scan.ScanListener;
import app.util.ItemListener;
import app.util.RefreshListener;

import java.util.ArrayList;

/**
 * Shared part of the Videos, Music and Apps tabs: a list filled by a scan task started on every
 * onResume(), each pick handed to SenderMainActivity.select, check marks dropped on refresh.
 */
public abstract class ScanTabFragment<A extends RecyclerView.Adapter<?>> extends Fragment {

	public SenderFragmentBinding binding;
	public A adapter;
	public ScanListener loadListener;
	public AsyncTask<Void, Void, ArrayList<FileItem>> loadTask;
	/**
	 * Holds the last scanned list; it stays null until the first scan finishes. The refresh
	 * callback and the grid span lookups both read it.
	 */
	public ArrayList<FileItem> items;


	/** A vertical list unless the tab lays its items out otherwise. */
	protected RecyclerView.LayoutManager newLayoutManager() {
		return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
	}

	protected abstract A newAdapter(ItemListener selectionListener);

	/** Hands the scanned list to the adapter; the caller notifies it. */
	protected abstract void setAdapterItems(ArrayList<FileItem> list);

	protected abstract AsyncTask<Void, Void, ArrayList<FileItem>> newScanTask(ScanListener listener);

	/** Puts the refresh callback into this tab's slot of SenderMainActivity. */
	protected abstract void setRefresh(SenderMainActivity activity, RefreshListener refreshListener);


	@Nullable
	@Override
	public View onCreateView(
			LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
		binding = SenderFragmentBinding.inflate(layoutInflater, viewGroup, false);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerView.setLayoutManager(newLayoutManager());
		// The item listener is created here rather than by subclasses, so every tab sends its
		// picks through SenderMainActivity.select.
		adapter = newAdapter(new ItemListener() {
			@Override
			public void onItemClick(FileItem item) {
				((SenderMainActivity) getActivity()).select(item);
			}
		});
		binding.recyclerView.setAdapter(adapter);

		loadListener = new ScanListener() {
			@Override
			public void onLoadFinished(ArrayList<FileItem> list) {
				items = list;
				setAdapterItems(list);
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

		setRefresh((SenderMainActivity) getActivity(), new RefreshListener() {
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
		});
		return binding.rootLayout;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Only a task still RUNNING is cancelled; a finished one is simply replaced by the new
		// task.
		if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			loadTask.cancel(true);
		}
		loadTask = newScanTask(loadListener);
		// THREAD_POOL_EXECUTOR lets this scan run alongside other AsyncTasks instead of queueing
		// behind them on the default serial executor.
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
