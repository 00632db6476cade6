/*
 * Clears the whole selection. It hides the selection bar and the info line, empties the shared
 * FileUtils.selectedFiles list and hides the selection button. Then it asks every tab refresh
 * callback that exists to reload, so the checked states match the now-empty list.
 */
package app.share.ui.home;

import android.view.View;

import com.ShareAt.ui.SenderMainActivity;

import app.util.FileUtils;

public class ClearClickListener implements View.OnClickListener {
    public final SenderMainActivity activity;

    public ClearClickListener(SenderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.selectionLayout.setVisibility(View.GONE);
        activity.binding.selectionInfo.setVisibility(View.GONE);

        // The list is static and shared, so clearing it also empties what the file server's /files
        // reports.
        FileUtils.selectedFiles.clear();
        activity.binding.selectionButton.hide();
        // The null checks skip tabs whose refresh callback hasn't been set.
        if (activity.videosRefresh != null) {
            activity.videosRefresh.onRefresh();
        }
        if (activity.musicRefresh != null) {
            activity.musicRefresh.onRefresh();
        }
        if (activity.appsRefresh != null) {
            activity.appsRefresh.onRefresh();
        }
        if (activity.fourthRefresh != null) {
            activity.fourthRefresh.onRefresh();
        }
        if (activity.photosRefresh != null) {
            activity.photosRefresh.onRefresh();
        }
        if (activity.tabListener != null) {
            activity.tabListener.onRefresh();
        }
    }
}
