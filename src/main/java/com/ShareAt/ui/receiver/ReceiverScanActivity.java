/*
 * Runs the receive screen in three steps: scan results fill the adapter's list, connectToWifi
 * joins the chosen or scanned network, and checkConnection swaps the list for ReceiverTabsFragment
 * once a gateway appears. One BroadcastReceiver feeds both scan results and network changes into
 * this flow. onDestroy unregisters that receiver and drops any pending network request.
 */
package com.ShareAt.ui.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ShareAt.R;

import app.ads.BannerAds;
import app.receiver.ActivityCallbackHolder;
import app.receiver.AdVisibilityListener;
import app.receiver.BackClickListener;
import app.receiver.BannerAdListener;
import app.receiver.DialogKeyListener;
import app.receiver.DismissDialogListener;
import app.receiver.ExitClickListener;
import app.receiver.FacebookAdListener;
import app.receiver.ReceiverNetworkCallback;
import app.receiver.ReceiverTabsFragment;
import app.receiver.ScanClickListener;
import app.wifi.adapter.WifiItem;
import app.wifi.adapter.WifiListAdapter;

/**
 * Receive screen: lists nearby Wi-Fi networks (or scans the sender's QR code), joins the sender's
 * network, and once connected shows the sender's tabs. The sender is the connection's gateway.
 */
public class ReceiverScanActivity extends AppCompatActivity {

    /**
     * Static, so their values outlive this activity; onActivityResult clears both whenever either
     * scanner request returns, with or without a code.
     */
    public static boolean scannerOpened;
    public static boolean scannerLaunched;
    public ReceiverScanBinding binding;
    public View adView;
    public TextView statusText;
    public WifiManager wifiManager;
    public ConnectivityManager connectivityManager;
    /**
     * Non-null only while a network request made on Q and later is registered; closeConnection
     * unregisters it and sets it back to null.
     */
    public ReceiverNetworkCallback networkCallback;
    public WifiListAdapter adapter;
    /**
     * Stays null until the sender's network is found; checkConnection sets it once and returns
     * early on every later call.
     */
    public ReceiverTabsFragment tabsFragment;
    public BroadcastReceiver wifiReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReceiverScanBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        adView = BannerAds.load(this, binding.adPlaceholder, binding.adContainer,
                new BannerAdListener(this), new FacebookAdListener(this), new AdVisibilityListener(this));

        statusText = binding.statusText;
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        adapter = new WifiListAdapter(this, new ActivityCallbackHolder(this));
        binding.wifiList.setLayoutManager(new LinearLayoutManager(this));
        binding.wifiList.setAdapter(adapter);
        binding.backButton.setOnClickListener(new BackClickListener(this));
        binding.scanButton.setOnClickListener(new ScanClickListener(this));

        // Scan results fill the list; a network change may mean the sender's network is joined.
        wifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                    showScanResults();
                } else {
                    checkConnection();
                }
            }
        };
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered before startScan so that scan's results reach the receiver; any action other
        // than scan results, here only network state changes, goes to checkConnection.
        registerReceiver(wifiReceiver, filter);
        wifiManager.startScan();
        // Shows the results the system already holds, and checkConnection handles a device that is
        // already on a network with a gateway.
        showScanResults();
        checkConnection();
    }

    public void showScanResults() {
        adapter.items.clear();
        for (ScanResult result : wifiManager.getScanResults()) {
            // Networks with an empty or null SSID are skipped.
            if (!TextUtils.isEmpty(result.SSID)) {
                WifiItem item = new WifiItem();
                item.ssid = result.SSID;
                // capabilities is text such as "[WPA2-PSK-CCMP][ESS]", which contains WPA and so
                // marks the item secured; "[ESS]" alone contains none of the three and gives an
                // open item.
                item.secured = result.capabilities.contains("WPA") || result.capabilities.contains("WEP") || result.capabilities.contains("SAE");
                adapter.items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Once Wi-Fi has a gateway, that gateway is the sender: its tabs open with its address.
     */
    public void checkConnection() {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // Nothing changes when the tabs are already shown, when there is no DHCP info, or when the
        // gateway is still 0.
        if (tabsFragment != null || dhcpInfo == null || dhcpInfo.gateway == 0) {
            return;
        }
        // getSSID returns the name in double quotes, which are stripped before it becomes both the
        // ssid and the name argument.
        String ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        Bundle args = new Bundle();
        // The gateway int is in the form Formatter.formatIpAddress expects; the fragment gets it
        // as text, and port 52287 is passed as a String too.
        args.putString("senderIp", Formatter.formatIpAddress(dhcpInfo.gateway));
        args.putString("ssid", ssid);
        args.putString("port", "52287");
        args.putString("name", ssid);
        tabsFragment = new ReceiverTabsFragment();
        tabsFragment.setArguments(args);
        statusText.setText(getString(R.string.receive_connected, ssid));
        binding.wifiList.setVisibility(View.GONE);
        binding.tabsContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.receive_tabs_container, tabsFragment).commit();
    }

    /**
     * Joins ssid; security 0 is an open network, any other a WPA2 one with password.
     */
    public void connectToWifi(String ssid, String password, int security) {
        statusText.setText(getString(R.string.receive_connecting, ssid));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(ssid);
            // A null password falls back to an open network even when security is non-zero, on
            // both branches.
            if (security != 0 && password != null) {
                specifier.setWpa2Passphrase(password);
            }
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(specifier.build())
                    .build();
            // Any earlier request is released first, so at most one callback is registered through
            // networkCallback.
            closeConnection(this);
            networkCallback = new ReceiverNetworkCallback(this, ssid);
            connectivityManager.requestNetwork(request, networkCallback);
        } else {
            WifiConfiguration config = new WifiConfiguration();
            // Before Q, WifiConfiguration takes the SSID and the passphrase wrapped in double
            // quotes.
            config.SSID = "\"" + ssid + "\"";
            if (security != 0 && password != null) {
                config.preSharedKey = "\"" + password + "\"";
            } else {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            }
            int networkId = wifiManager.addNetwork(config);
            // The new network is forced: disconnect from the current one, enable the new one with
            // all others disabled, then reconnect.
            wifiManager.disconnect();
            wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
        }
    }

    public static void closeConnection(ReceiverScanActivity activity) {
        if (activity.networkCallback != null) {
            activity.connectivityManager.bindProcessToNetwork(null);
            activity.connectivityManager.unregisterNetworkCallback(activity.networkCallback);
            activity.networkCallback = null;
        }
    }

    public void cleanUp() {
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 437: the Scan button's scanner; 436: the scanner opened for a secured network.
        if (requestCode == 436 || requestCode == 437) {
            scannerOpened = false;
            scannerLaunched = false;
            if (resultCode == RESULT_OK && data != null) {
                // A scanned code is always treated as secured (security 1); only a null
                // wifiPassword leads to an open network.
                connectToWifi(data.getStringExtra("wifiNM"), data.getStringExtra("wifiPassword"), 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super here: it only shows the exit dialog, whose buttons and key
        // listener decide whether the screen closes.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_receive);
        dialog.findViewById(R.id.tv_receive_exit).setOnClickListener(new ExitClickListener(this, dialog));
        dialog.findViewById(R.id.tv_receive_cancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.setOnKeyListener(new DialogKeyListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        cleanUp();
        closeConnection(this);
        super.onDestroy();
    }
}
