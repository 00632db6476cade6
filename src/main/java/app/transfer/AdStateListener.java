package app.transfer;

import android.view.View;

import androidx.annotation.NonNull;

import com.ShareAt.ui.sender.ActivityTransferSend;
import d.g.d.a2.c_2;
import d.g.d.c2.a_2;

/**
 * Only d and m change the UI: d shows the placeholder and m shows the container. The other
 * callbacks do nothing.
 */
public class AdStateListener implements a_2 {
    public final ActivityTransferSend activity;

    public AdStateListener(ActivityTransferSend activity) {
        this.activity = activity;
    }

    @Override
    public void c() {

    }

    @Override
    public void d(@NonNull c_2 adErrorInfo) {
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);

    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public void l() {

    }

    @Override
    public void m() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
    }
}
