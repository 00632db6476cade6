/*
 * On click, replaces the host's start layout with its progress layout and then calls
 * startReceiving(), so progress shows before receiving begins.
 */
package app.receiver;

import android.view.View;

public final class ReceiverStartClickListener implements View.OnClickListener {
    public final ReceivedFragment host;

    public ReceiverStartClickListener(ReceivedFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.startLayout.setVisibility(View.GONE);
        host.progressLayout.setVisibility(View.VISIBLE);
        host.startReceiving();

    }
}
