/*
 * Reacts to the state of the network the receiver asked for. Once that network is available, the
 * whole process is bound to it. When the network starts to be lost or is lost, the activity's
 * status text shows a failed-connecting hint naming deviceName, which is fixed at construction.
 */
package app.receiver;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import com.ShareAt.R;
import com.ShareAt.ui.receiver.ReceiverScanActivity;

/**
 * Callback for the network the receiver connects to.
 */
public class ReceiverNetworkCallback extends ConnectivityManager.NetworkCallback{
    public final ReceiverScanActivity activity;
    public final String deviceName;
    public ReceiverNetworkCallback(ReceiverScanActivity activity, String deviceName) {
        this.activity = activity;
        this.deviceName = deviceName;
    }

    @Override public void onAvailable(@NonNull Network network) {
        // To make a non-default network the default for all app's network traffic.
        activity.connectivityManager.bindProcessToNetwork(network);
        super.onAvailable(network);
    }

    /**
     * This only calls super, so a request that never finds a network leaves the status text
     * unchanged.
     */
    @Override public void onUnavailable() {
        super.onUnavailable();
    }

    @Override public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        // onLosing and onLost set the same text, so a warning that the network is about to go
        // reads the same as losing it.
        activity.statusText.setText(activity.getString(R.string.p2p_receiver_failed_connecting_hint, deviceName));
    }

    @Override public void onLost(@NonNull Network network) {
        super.onLost(network);
        activity.statusText.setText(activity.getString(R.string.p2p_receiver_failed_connecting_hint, deviceName));
    }
}
