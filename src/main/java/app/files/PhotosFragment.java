/*
 * Shows the device's photos in a grid where header rows span the full width. onResume starts an
 * ImageScanTask on the thread pool, cancelling one that is still running. The scan's ScanListener
 * callbacks toggle the progress bar and, when it finishes, hand the list to the adapter. The
 * activity's photosRefresh hook clears every item's selected flag and redraws the grid.
 */
package app.files;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.ui.SenderMainActivity;
import com.ShareAt.utility.MyGridLayoutManager;

import app.adapter.PhotoAdapter;
import app.binding.SenderFragmentBinding;
import app.model.FileItem;
import app.scan.ImageScanTask;
import app.scan.ScanListener;
import app.util.FileUtils;
import app.util.ItemListener;
import app.util.RefreshListener;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Photo grid filled by ImageScanTask. The scroll position is saved into the static savedState in
 * onPause() and reapplied after every load finishes.
 */
public class PhotosFragment extends Fragment {


	public SenderFragmentBinding binding;
	public MyGridLayoutManager layoutManager;
	public PhotoAdapter adapter;
	public ItemListener selectionListener;

	public ScanListener loadListener;
	public ImageScanTask loadTask;


	public ArrayList<FileItem> photoItems;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}


	@Nullable
	@Override
	public View onCreateView(
			LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
		binding = SenderFragmentBinding.inflate(layoutInflater, viewGroup, false);

		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		binding.recyclerView.setDrawingCacheEnabled(true);
		binding.recyclerView.setNestedScrollingEnabled(false);
		binding.recyclerView.setItemViewCacheSize(20);
		binding.recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
		layoutManager = new MyGridLayoutManager(getContext(), FileUtils.spanCount, GridLayoutManager.VERTICAL, false);
		// Header rows return the full FileUtils.spanCount so each fills a row, and every other
		// item takes one cell.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				if (photoItems.get(position).isHeader) {
					return FileUtils.spanCount;
				}
				return 1;
			}
		});
		binding.recyclerView.setLayoutManager(layoutManager);
		selectionListener = new PhotoSelectListener(this);
		try {
			adapter = new PhotoAdapter(requireActivity(), selectionListener);
			binding.recyclerView.setAdapter(adapter);

		} catch (Exception e) {
			e.printStackTrace();
		}

		loadListener =
				new ScanListener() {
					@Override
					public void onLoadFinished(ArrayList<FileItem> list) {

						// photoItems and adapter.items point at the same list, so the span lookup
						// and the adapter index the same items.
						photoItems = list;
						adapter.items = list;
						adapter.notifyItemRangeChanged(0, list.size());

						binding.progressBar.setVisibility(View.GONE);
						try {
							if (savedState != null) {
								Parcelable listState = savedState.getParcelable("recycler_state_photos");
								// Restores the scroll state saved at the last onPause. Because
								// savedState is static, that state may come from any instance.
								Objects.requireNonNull(binding.recyclerView.getLayoutManager()).onRestoreInstanceState(listState);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}


					@Override
					public void onLoadReset() {

					}


					@Override
					public void onLoadStart() {
						binding.progressBar.setVisibility(View.VISIBLE);
					}

				};

		((SenderMainActivity) getActivity()).photosRefresh = new RefreshListener() {
			@Override
			public void onRefresh() {
				// Does nothing before the first load has delivered photoItems.
				if (photoItems != null) {
					if (photoItems.size() > 0) {
						for (int i = 0; i < photoItems.size(); i++) {
							FileItem fileItem = photoItems.get(i);
							fileItem.selected = false;
						}
						adapter.items = photoItems;
						adapter.notifyItemRangeChanged(0, photoItems.size());
					}
				}
			}
		};


		return binding.rootLayout;
	}


	@Override
	public void onPause() {
		super.onPause();
		try {
			// A fresh Bundle on each pause holds only the latest grid state.
			savedState = new Bundle();
			Parcelable listState = Objects.requireNonNull(binding.recyclerView.getLayoutManager())
					.onSaveInstanceState();
			savedState.putParcelable("recycler_state_photos", listState);
		} catch (
				Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// A scan still running from an earlier resume is cancelled, and a new scan starts on every
		// resume.
		if (loadTask != null) {
			if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
				loadTask.cancel(true);
			}
		}
		loadTask = new ImageScanTask(getActivity(), loadListener);
		// THREAD_POOL_EXECUTOR runs this scan in parallel instead of queueing it behind other
		// tasks on the serial executor.
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}


	public static Bundle savedState;

}
