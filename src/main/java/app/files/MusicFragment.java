/*
 * Supplies the ScanTabFragment hooks for the music tab. MusicAdapter shows the rows, each resume
 * runs a fresh AudioScanTask, and the refresh callback goes into SenderMainActivity's musicRefresh
 * slot.
 */
package app.files;

import android.os.AsyncTask;

import com.ShareAt.ui.SenderMainActivity;

import app.adapter.MusicAdapter;
import app.model.FileItem;
import app.scan.AudioScanTask;
import app.scan.ScanListener;
import app.util.ItemListener;
import app.util.RefreshListener;

import java.util.ArrayList;

/**
 * Music list filled by AudioScanTask, sorted by name.
 */
public class MusicFragment extends ScanTabFragment<MusicAdapter> {

	@Override
	protected MusicAdapter newAdapter(ItemListener selectionListener) {
		return new MusicAdapter(requireActivity(), selectionListener);
	}

	@Override
	protected void setAdapterItems(ArrayList<FileItem> list) {
		// The adapter receives the scanned list itself, not a copy, so a refresh that clears
		// selected flags on the fragment's items changes these rows directly.
		adapter.items = list;
	}

	@Override
	protected AsyncTask<Void, Void, ArrayList<FileItem>> newScanTask(ScanListener listener) {
		return new AudioScanTask(getActivity(), listener);
	}

	@Override
	protected void setRefresh(SenderMainActivity activity, RefreshListener refreshListener) {
		activity.musicRefresh = refreshListener;
	}
}
