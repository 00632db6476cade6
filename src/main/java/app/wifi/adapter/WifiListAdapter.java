/*
 * Lists Wi-Fi networks and starts a connection when a row's connect button is pressed. Rows are
 * built by inflating the layout and looking up both child views by id, failing with the missing
 * id's name if either view is absent. On a click, the listener is treated as an
 * ActivityCallbackHolder. A secured network opens the QR scanner activity for a result, and an
 * open one is joined directly through the receiver activity.
 */
package app.wifi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;
import com.ShareAt.ui.receiver.ReceiverScanActivity;
import com.ShareAt.ui.scanQR.ActivityScanner;

import app.binding.ViewWifiListBinding;
import app.receiver.ActivityCallbackHolder;

import java.util.ArrayList;

public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<WifiItem> items;
    public ActivityCallbacks listener;

    public WifiListAdapter(Activity activity, ActivityCallbacks listener) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }


    public class WifiViewHolder extends RecyclerView.ViewHolder {

        public ViewWifiListBinding binding;

        public WifiViewHolder(ViewWifiListBinding itemBinding) {
            super(itemBinding.root);
            binding = itemBinding;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.view_wifi_list, parent, false);
        // Id reported when a required child view is missing
        int missingId = R.id.button_connect;
        Button buttonConnect = view.findViewById(R.id.button_connect);
        if (buttonConnect != null) {
            missingId = R.id.textView_wifi_name;
            TextView textViewWifiName = view.findViewById(R.id.textView_wifi_name);
            if (textViewWifiName != null) {
                // The layout's root must be a LinearLayout, or this cast fails.
                LinearLayout root = (LinearLayout) view;
                ViewWifiListBinding binding = new ViewWifiListBinding(root, buttonConnect, textViewWifiName);
                return new WifiViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        WifiViewHolder viewHolder = (WifiViewHolder) holder;
        viewHolder.binding.textViewWifiName.setText(items.get(position).ssid);
        // Each bind sets a new listener, replacing the one a reused holder kept from its previous
        // row.
        viewHolder.binding.buttonConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the one captured at bind time, so the click reads whatever item
                    // sits at that index when the button is pressed.
                    String ssid = items.get(position).ssid;
                    boolean secured = items.get(position).secured;
                    // listener must be an ActivityCallbackHolder, or this cast throws
                    // ClassCastException.
                    ActivityCallbackHolder holder = (ActivityCallbackHolder) listener;
                    ReceiverScanActivity activity = holder.activity;
                    if (secured) {
                        // The SSID goes to the scanner as an extra, and the result returns to the
                        // receiver activity under request code 436.
                        activity.startActivityForResult(new Intent(holder.activity, ActivityScanner.class).putExtra("wifiNM", ssid), 436);
                        ReceiverScanActivity.scannerLaunched = true;
                    } else {
                        activity.connectToWifi(ssid, null, 0);
                    }
                }
            }
        });

    }
}
