/*
 * Supplies the ScanTabFragment hooks for the installed-apps tab. The list uses FolderAdapter, each
 * resume runs a fresh InstalledAppsTask, and the refresh callback goes into SenderMainActivity's
 * appsRefresh slot.
 */
package app.files;

import android.os.AsyncTask;

import com.ShareAt.ui.SenderMainActivity;

import app.adapter.FolderAdapter;
import app.model.FileItem;
import app.scan.InstalledAppsTask;
import app.scan.ScanListener;
import app.util.ItemListener;
import app.util.RefreshListener;

import java.util.ArrayList;

/**
 * List of the installed apps (InstalledAppsTask), each sent as its APK.
 */
public class AppsFragment extends ScanTabFragment<FolderAdapter> {

	@Override
	protected FolderAdapter newAdapter(ItemListener selectionListener) {
		return new FolderAdapter(requireActivity(), selectionListener);
	}

	@Override
	protected void setAdapterItems(ArrayList<FileItem> list) {
		// The adapter keeps the scanned list itself, so clearing check marks on those items also
		// changes what the adapter shows.
		adapter.items = list;
	}

	@Override
	protected AsyncTask<Void, Void, ArrayList<FileItem>> newScanTask(ScanListener listener) {
		return new InstalledAppsTask(getActivity(), listener);
	}

	@Override
	protected void setRefresh(SenderMainActivity activity, RefreshListener refreshListener) {
		activity.appsRefresh = refreshListener;
	}
}
