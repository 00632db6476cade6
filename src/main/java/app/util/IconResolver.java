/*
 * Maps file type numbers to drawable ids in one switch. iconFor goes through FileUtils.typeOf
 * first, so a MIME type only reaches types 1 to 5 and 7.
 */
package app.util;

import com.ShareAt.R;

/**
 * Picks the icon of a file, by the type number the scanners set or by the MIME type a transfer
 * carries.
 */
public class IconResolver {

    public static int getIcon(int type) {
        switch (type) {
            case 1: return R.drawable.ic_image;
            case 2: return R.drawable.ic_video;
            case 3: return R.drawable.ic_apk;
            case 4: return R.drawable.ic_music;
            // Type 6 comes only from callers passing it directly, since typeOf never returns it.
            case 6: return R.drawable.ic_folder;
            case 7: return R.drawable.ic_document;
            default: return R.drawable.ic_file;
        }
    }

    public static int iconFor(String mimeType) {
        return getIcon(FileUtils.typeOf(mimeType));
    }
}
