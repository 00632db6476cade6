package app.share.ui.home;

import android.view.View;

import com.ShareAt.ui.SenderMainActivity;

import app.util.FileUtils;

public class ClearClickListener implements View.OnClickListener {
    public final SenderMainActivity activity;

    public ClearClickListener(SenderMainActivity pathwayActivity) {
        this.activity = pathwayActivity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.footerLayout.setVisibility(View.GONE);
        activity.binding.rightText.setVisibility(View.GONE);

        FileUtils.selectedFiles.clear();
        (activity.binding.addButton).hide();
        if (activity.firstRefresh != null) {
            activity.firstRefresh.onRefresh();
        }
        if (activity.secondRefresh != null) {
            activity.secondRefresh.onRefresh();
        }
        if (activity.thirdRefresh != null) {
            activity.thirdRefresh.onRefresh();
        }
        if (activity.fourthRefresh != null) {
            activity.fourthRefresh.onRefresh();
        }
        if (activity.refreshListener != null) {
            activity.refreshListener.onRefresh();
        }
        if (activity.tabListener != null) {
            activity.tabListener.onRefresh();
        }
    }
}
