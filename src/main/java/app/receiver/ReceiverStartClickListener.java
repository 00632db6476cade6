package app.receiver;

import android.view.View;

public final class ReceiverStartClickListener implements View.OnClickListener {
    public final ReceivedFragment host;

    public ReceiverStartClickListener(ReceivedFragment Host) {
        this.host = Host;
    }

    @Override
    public final void onClick(View it) {
        // Swaps the start layout for the progress layout before startReceiving runs, so progress
        // shows right away.
        host.startLayout.setVisibility(View.GONE);
        host.progressLayout.setVisibility(View.VISIBLE);
        host.startReceiving();

    }
}
