/*
 * Static helpers and app-wide state. They format byte counts, look up a MIME type from a file path
 * and map a MIME type to the numeric file type that IconResolver and ThemeColors switch on. The
 * class also holds activity request codes and the shared selection list.
 */
package app.util;

import android.webkit.MimeTypeMap;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;

import app.model.FileItem;

public class FileUtils {

    public static final String APK_MIME = "application/vnd.android.package-archive";
    // Start of the text in the sender's QR code: WIFI_PREFIX/network name/password
    public static final String WIFI_PREFIX = "ShareAtWifi";

    public static int spanCount = 3;
    public static int selectFilesRequestCode = 603;
    public static int REQUEST_CODE = 1224;
    public static int REQUEST_LOCATION_SETTINGS = 1223;

    // The files picked to send; the transfer server serves this list.
    public static ArrayList<FileItem> selectedFiles = new ArrayList<>();

    public static String formatSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit is the whole number of base-1024 powers, capped at TB: 1536 gives a log of
        // 1.06, so unit 1 and "1.5 KB"; 500 gives "500.0 B".
        int unit = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        return String.format(Locale.US, "%.1f %s", size / Math.pow(1024, unit), units[unit]);
    }

    public static String getMimeType(FirebaseAnalytics analytics, String path) {
        // Spaces are removed before the platform lookup; when it still finds no extension, the
        // text after the last dot is used.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path.replace(" ", ""));
        if (extension == null || extension.isEmpty()) {
            int dot = path.lastIndexOf('.');
            extension = dot < 0 ? "" : path.substring(dot + 1);
        }
        extension = extension.toLowerCase(Locale.US);
        // Checked before the platform map, so APK files always get APK_MIME.
        if (extension.equals("apk")) {
            return APK_MIME;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mime == null) {
            mime = URLConnection.guessContentTypeFromName("file." + extension);
        }
        return mime == null ? "*/*" : mime;
    }

    /** The type number (see FileItem.type) of a MIME type. */
    public static int typeOf(String mimeType) {
        if (mimeType == null) {
            return 5;
        }
        // Order matters: the APK type is tested before the generic checks.
        if (mimeType.equalsIgnoreCase(APK_MIME)) {
            return 3;
        }
        if (mimeType.startsWith("image/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        if (mimeType.startsWith("audio/")) {
            return 4;
        }
        // The substring tests also catch office types, e.g.
        // "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" gives 7. Null and
        // anything unmatched give 5, and 6 is never returned here.
        if (mimeType.startsWith("text/") || mimeType.contains("pdf") || mimeType.contains("document")
                || mimeType.contains("msword") || mimeType.contains("sheet") || mimeType.contains("presentation")) {
            return 7;
        }
        return 5;
    }
}
