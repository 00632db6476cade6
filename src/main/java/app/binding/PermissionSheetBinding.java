/*
 * Inflates a setup sheet that lists GPS, hotspot and Wi-Fi steps, each with a done icon and a
 * text. The hotspot and Wi-Fi steps also have a progress bar, and a next button sits at the
 * bottom. inflate checks twelve child views one after another and throws on the first missing ID,
 * so only a full set reaches the constructor. getRoot returns the LinearLayout root so a caller
 * can hand the whole sheet to a dialog or container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.ShareAt.R;

public final class PermissionSheetBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.Button nextButton;
    public final android.widget.ImageView gpsDoneIcon;
    public final android.widget.ImageView hotspotDoneIcon;
    public final android.widget.ImageView wifiDoneIcon;
    public final android.widget.LinearLayout hotspotLayout;
    public final LinearLayout wifiLayout;
    public final android.widget.ProgressBar hotspotProgress;
    public final android.widget.ProgressBar wifiProgress;
    public final android.widget.TextView gpsSetupText;
    public final android.widget.TextView hotspotOffText;
    public final android.widget.TextView wlanOpenText;
    /**
     * The constructor takes twelve views after the root; gpsLayout sits between wifiDoneIcon and
     * hotspotLayout, so callers passing views by position must keep that order.
     */
    public PermissionSheetBinding(android.widget.LinearLayout rootLayout, android.widget.Button nextButton, android.widget.ImageView gpsDoneIcon, android.widget.ImageView hotspotDoneIcon, android.widget.ImageView wifiDoneIcon, android.widget.LinearLayout gpsLayout, android.widget.LinearLayout hotspotLayout, android.widget.LinearLayout wifiLayout, android.widget.ProgressBar hotspotProgress, android.widget.ProgressBar wifiProgress, android.widget.TextView gpsSetupText, android.widget.TextView hotspotOffText, android.widget.TextView wlanOpenText) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.gpsDoneIcon = gpsDoneIcon;
        this.hotspotDoneIcon = hotspotDoneIcon;
        this.wifiDoneIcon = wifiDoneIcon;
        this.hotspotLayout = hotspotLayout;
        this.wifiLayout = wifiLayout;
        this.hotspotProgress = hotspotProgress;
        this.wifiProgress = wifiProgress;
        this.gpsSetupText = gpsSetupText;
        this.hotspotOffText = hotspotOffText;
        this.wlanOpenText = wlanOpenText;
    }
    
    /**
     * Returns the same object as rootLayout, typed as View, the type that content-setting APIs
     * accept.
     */
    public View getRoot() {
        return rootLayout;
    }

    public static PermissionSheetBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent leaves the root's XML layout params unapplied until something adds the
        // view to a container.
        final View rootView = inflater.inflate(R.layout.view_permission_sheet, null, false);
        // Each branch reassigns id before its find, so after a null result id names the view that
        // failed.
        int id = R.id.btn_next;
        android.widget.Button nextButton = rootView.findViewById(id);
        if (nextButton != null) {
            id = R.id.img_gps_done;
            android.widget.ImageView gpsDoneIcon = rootView.findViewById(id);
            if (gpsDoneIcon != null) {
                id = R.id.img_hotspot_done;
                android.widget.ImageView hotspotDoneIcon = rootView.findViewById(id);
                if (hotspotDoneIcon != null) {
                    id = R.id.img_wifi_done;
                    android.widget.ImageView wifiDoneIcon = rootView.findViewById(id);
                    if (wifiDoneIcon != null) {
                        id = R.id.ly_gps;
                        android.widget.LinearLayout gpsLayout = rootView.findViewById(id);
                        if (gpsLayout != null) {
                            id = R.id.ly_hotspot;
                            android.widget.LinearLayout hotspotLayout = rootView.findViewById(id);
                            if (hotspotLayout != null) {
                                id = R.id.ly_wifi;
                                android.widget.LinearLayout wifiLayout = rootView.findViewById(id);
                                if (wifiLayout != null) {
                                    // Only the hotspot and Wi-Fi steps have progress bars; the GPS
                                    // step has an icon and text but no progress bar.
                                    id = R.id.progressBar_hotspot;
                                    android.widget.ProgressBar hotspotProgress = rootView.findViewById(id);
                                    if (hotspotProgress != null) {
                                        id = R.id.progressBar_wifi;
                                        android.widget.ProgressBar wifiProgress = rootView.findViewById(id);
                                        if (wifiProgress != null) {
                                            id = R.id.tv_GPS_setup;
                                            android.widget.TextView gpsSetupText = rootView.findViewById(id);
                                            if (gpsSetupText != null) {
                                                id = R.id.tv_hotspot_off;
                                                android.widget.TextView hotspotOffText = rootView.findViewById(id);
                                                if (hotspotOffText != null) {
                                                    id = R.id.tv_WLAN_open;
                                                    android.widget.TextView wlanOpenText = rootView.findViewById(id);
                                                    if (wlanOpenText != null) {
                                                        // Reached only after all twelve finds return
                                                        // non-null; the root must be a LinearLayout or this
                                                        // cast throws ClassCastException.
                                                        return new PermissionSheetBinding((android.widget.LinearLayout) rootView, nextButton, gpsDoneIcon, hotspotDoneIcon, wifiDoneIcon, gpsLayout, hotspotLayout, wifiLayout, hotspotProgress, wifiProgress, gpsSetupText, hotspotOffText, wlanOpenText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null find leaves its if-chain and comes here; for example, a layout without
        // tv_WLAN_open passes the first eleven finds and reports only that ID.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
