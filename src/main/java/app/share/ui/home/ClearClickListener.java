package app.share.ui.home;

import android.view.View;

import com.ShareAt.ui.SenderMainActivity;

import app.share.util.FileUtils;

public class ClearClickListener implements View.OnClickListener {
    public final SenderMainActivity activity;

    public ClearClickListener(SenderMainActivity pathwayActivity) {
        this.activity = pathwayActivity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.selectionLayout.setVisibility(View.GONE);
        activity.binding.selectionInfo.setVisibility(View.GONE);

        FileUtils.files.clear();
        (activity.binding.selectionButton).i();
        if (activity.firstRefresh != null) {
            activity.firstRefresh.a();
        }
        if (activity.secondRefresh != null) {
            activity.secondRefresh.a();
        }
        if (activity.thirdRefresh != null) {
            activity.thirdRefresh.a();
        }
        if (activity.fourthRefresh != null) {
            activity.fourthRefresh.a();
        }
    }
}
