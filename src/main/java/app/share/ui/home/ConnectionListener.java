package app.share.ui.home;

import android.view.View;

import com.ShareAt.ui.SenderMainActivity;

public class ConnectionListener implements d.g.d.c2.a_2 {
    public final SenderMainActivity activity;

    public ConnectionListener(SenderMainActivity senderMainActivity) {
        this.activity = senderMainActivity;
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public void c() {

    }

    @Override
    public void m() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void d(d.g.d.a2.c_2 adErrorInfo) {
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void l() {

    }


}
