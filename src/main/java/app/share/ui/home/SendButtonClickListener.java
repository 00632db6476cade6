/*
 * Handles the send button on the sender screen, which has three outcomes checked in order. If
 * already connected, it returns RESULT_OK to the caller and closes. If GPS is off, it shows a
 * bottom sheet with only the GPS step, whose Next button goes to StartTransferClickListener.
 * Otherwise it starts ActivityTransferSend with port and sender-name extras. When the screen was
 * opened with isAddNew, it instead returns RESULT_OK with wifiNM set to "list" and closes.
 */
package app.share.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.ShareAt.R;
import com.ShareAt.ui.SenderMainActivity;
import com.ShareAt.ui.sender.ActivityTransferSend;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.PermissionSheetBinding;

public class SendButtonClickListener implements View.OnClickListener {
    public final SenderMainActivity activity;

    public SendButtonClickListener(SenderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The connected check comes before the GPS check, so a connected session closes even with
        // GPS off.
        if (activity.connected) {
            intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            // Called right after finish, so the closing uses the slide-out animation.
            activity.overridePendingTransition(R.anim.anim_nothing, R.anim.anim_slide_out_right);
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts here; network location alone still opens the sheet.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.permissionBinding = PermissionSheetBinding.inflate(activity.getLayoutInflater());
            activity.sheetDialog = new BottomSheetDialog(activity);
            activity.sheetDialog.setContentView(activity.permissionBinding.getRoot());
            // Hides the Wi-Fi and hotspot rows, which leaves only the GPS step and its Next
            // button.
            activity.permissionBinding.wifiLayout.setVisibility(View.GONE);
            activity.permissionBinding.hotspotLayout.setVisibility(View.GONE);
            activity.permissionBinding.gpsSetupText.setOnClickListener(new GpsSettingsListener(activity));
            activity.permissionBinding.nextButton.setOnClickListener(new StartTransferClickListener(activity));
            // Sets the sheet's GPS state before it is shown.
            activity.updateGpsStatus();
            activity.sheetDialog.show();
            return;
        }
        // isAddNew defaults to false when the extra is absent, so a plain launch starts the
        // transfer screen.
        if(!activity.getIntent().getBooleanExtra("isAddNew",false)) {
            intent = new Intent(activity, ActivityTransferSend.class);
            // These are the same extras StartTransferClickListener sends, so both routes reach the
            // transfer screen with identical input.
            intent.putExtra("server_port", 52287);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("sender_name", "Robin");
            activity.startActivity(intent);
        }else {
            intent = new Intent();
            intent.putExtra("wifiNM","list");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.anim_nothing, R.anim.anim_slide_out_right);

        }
    }
}
