package app.wifi.adapter;

/**
 * What WifiListAdapter is handed to reach the screen that lists the networks.
 */
public interface ActivityCallbacks {
}
