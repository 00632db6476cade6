/*
 * The same switch as IconResolver, but returning colour values resolved through the activity's
 * resources. colorFor maps the MIME type through FileUtils.typeOf first, so type 6's folder colour
 * is reachable only through getColor.
 */
package app.util;

import android.app.Activity;

import com.ShareAt.R;

/**
 * Picks the background colour of a file's icon, by type number or by MIME type.
 */
public class ThemeColors {

    public static int getColor(Activity activity, int type) {
        switch (type) {
            // Activity.getColor(int) needs API level 23 or later.
            case 1: return activity.getColor(R.color.color_image);
            case 2: return activity.getColor(R.color.color_video);
            case 3: return activity.getColor(R.color.color_apk);
            case 4: return activity.getColor(R.color.color_audio);
            case 6: return activity.getColor(R.color.color_folder);
            case 7: return activity.getColor(R.color.color_document);
            default: return activity.getColor(R.color.color_file);
        }
    }

    public static int colorFor(Activity activity, String mimeType) {
        return getColor(activity, FileUtils.typeOf(mimeType));
    }
}
