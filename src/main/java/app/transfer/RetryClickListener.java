/*
 * Retry handler that shows the loading state and makes the fragment serve the current selection
 * again.
 */
package app.transfer;

import android.view.View;

 public class RetryClickListener implements View.OnClickListener {
    public final TransferFragment fragment;

    public RetryClickListener(TransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.binding.emptyText.setVisibility(View.GONE);
        fragment.binding.loadingBar.setVisibility(View.VISIBLE);
        fragment.restartSending();
        // restartSending has already saved history, so this call finds every index recorded and
        // inserts nothing.
        fragment.saveFilesToHistory();
    }
}
