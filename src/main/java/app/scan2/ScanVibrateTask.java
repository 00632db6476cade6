package app.scan2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.ShareAt.R;
import com.ShareAt.ui.scanQR.ActivityScanner;

import app.util.FileUtils;
import com.google.zxing.Result;

/**
 * Runs after a scan: vibrates, then returns Wi-Fi details to the caller when result.getText() contains
 * FileUtils.WIFI_PREFIX, otherwise hands off to resultHandler.
 */
public class ScanVibrateTask implements Runnable {
    public final Result result;
    public final ActivityScanner.ScanCallback owner;
    public ScanVibrateTask(ActivityScanner.ScanCallback owner, Result result) {
        this.owner = owner;
        this.result = result;
    }
    @Override
    public void run() {
        Vibrator vibrator = (Vibrator) owner.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 300 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getSystemService can return null, so both branches check before vibrating.
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } else
            if (vibrator != null) {
                vibrator.vibrate(300);
            }
        if(result.getText().contains(FileUtils.WIFI_PREFIX)){
            try {

                // Needs at least three "/"-separated parts, with the name at index 1 and the
                // password, the rest of the text with its own slashes, at index 2. With fewer parts
                // the exception is caught and the activity stays open.
                String[] wifiParams = result.getText().split("/", 3);
                // Return the Wi-Fi name and password to the caller.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("wifiNM", wifiParams[1]);
                returnIntent.putExtra("wifiPassword", wifiParams[2]);

                owner.activity.setResult(Activity.RESULT_OK, returnIntent);
                owner.activity.finish();
                // Must follow finish() for the slide-out exit animation to replace the default
                // one.
                owner.activity.overridePendingTransition(R.anim.anim_nothing, R.anim.anim_slide_out_right);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else owner.activity.resultHandler.handle();
    }
}
