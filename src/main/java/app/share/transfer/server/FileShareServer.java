/*
 * Serves the shared files and the app's own installed package over HTTP. serve routes each request
 * by its URI to one builder: the HTML page from assets, a plain-text status poll, the launcher
 * activity's package file, a PNG logo, a JSON list of the selected files, or one file by its
 * numeric index. Every builder returns a Response. Any exception, or a null result, becomes a 403
 * text response. After routing, serve adds the range and cross-origin headers to every response,
 * including error responses.
 */
package app.share.transfer.server;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.ShareAt.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.FileItem;
import app.util.FileUtils;

public class FileShareServer extends HttpServerBase {

    public Context context;
    /**
     * The /file/<n> index is looked up in this list, while /files reports ids by position in
     * FileUtils.selectedFiles, so a client gets the n-th listed file only when both lists hold the
     * same items in the same order.
     */
    public ArrayList<FileItem> files;
    public TransferListener listener;
    /**
     * Static, so every server instance shares it. Nothing here sets it to true; /status reads it
     * and clears it.
     */
    public static boolean needsUpdate=false;

    /**
     * The listener goes to the base class and is also kept here, because fileResponse hands it to
     * each download Response.
     */
    public FileShareServer(Context context, TransferListener listener, ArrayList<FileItem> files, int port) {
        super(null, port,listener);
        this.context = context;
        this.listener = listener;
        this.files = files;
    }

    @Override
    public Response serve(Session session) {
        Response res = null;
        try {
            // Assumes every Session is an HttpRequest. Any other type throws ClassCastException,
            // which the catch turns into a 403.
            String uri = ((HttpRequest) session).uri;
            Log.d("ShareServer", "request uri: " + uri );


            // Fixed paths match with equals, but /open and /file/ match with contains, so for
            // example /x/open also returns the page. Because /open is tested first, it wins over
            // /file/.
            if (TextUtils.isEmpty(uri) || uri.equals("/") || uri.contains("/open")) {
                res = indexPage();
            } else if (uri.equals("/status")) {
                // The flag works once: the first poll after it is set gets "update", and later
                // polls get "Available" until the flag is set again.
                if(needsUpdate) {
                    res = new Response(Response.Status.OK, "text/plain", "update");
                    needsUpdate=false;
                }else {
                    res = new Response(Response.Status.OK, "text/plain", "Available");
                }
            } else if (uri.equals("/apk")) {
                // The client address comes from the request's http-client-ip header and is passed
                // through to the download Response.
                res = apkResponse(((HttpRequest) session).headers.get("http-client-ip"));
            } else if (uri.equals("/logo") || uri.equals("/favicon.ico")) {
                res = logoResponse();
            } else if (uri.equals("/files")) {
                res = listFiles();
            } else if (uri.contains("/file/")) {
                // Every "/file/" is removed and the rest must parse as an int. For /file/3 the
                // index is 3 and files.get(3) is served. Non-numeric text throws
                // NumberFormatException and an out-of-range index throws
                // IndexOutOfBoundsException; both end as 403 through the catch.
                int index = Integer.parseInt(uri.replace("/file/", ""));
                // The index -1 parses but is skipped here, which leaves res null, so the finally
                // block sends the forbidden response.
                if (index != -1) {
                    res = fileResponse(files.get(index).path, index, ((HttpRequest) session).headers.get("http-client-ip"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message becomes the response body, and that message may be null.
            res = errorResponse(Response.Status.FORBIDDEN, e.getMessage());
        } finally {
            // Covers unmatched URIs, the skipped -1 index, and a null result from apkResponse.
            if (res == null) {
                res = forbiddenResponse();
            }
        }
        res.headers.put("Accept-Ranges", "bytes");
        res.headers.put("Access-Control-Allow-Origin", "*");
        res.headers.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS");
        return res;
    }

    /**
     * Builds one JSON object per entry of FileUtils.selectedFiles, with the entry's list position
     * as file_id. An entry whose put fails is logged and left out, and the ids after it still
     * follow list position. An empty list gives [].
     */
    public final Response listFiles() {
        JSONArray jsonArray=new JSONArray();
        for (int i = 0; i < FileUtils.selectedFiles.size(); i++) {
            JSONObject fileDetail=new JSONObject();
            try {
                fileDetail.put("file_id",i);
                fileDetail.put("file_name",FileUtils.selectedFiles.get(i).name);
                fileDetail.put("file_type",FileUtils.selectedFiles.get(i).type);
                fileDetail.put("file_size",FileUtils.selectedFiles.get(i).size);
                fileDetail.put("file_path",FileUtils.selectedFiles.get(i).path);
                fileDetail.put("packageName",FileUtils.selectedFiles.get(i).packageName);
                fileDetail.put("video_duration",FileUtils.selectedFiles.get(i).duration);
                fileDetail.put("file_mime_type",FileUtils.selectedFiles.get(i).mimeType);
                jsonArray.put(fileDetail);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return new Response(Response.Status.OK, "application/json", jsonArray.toString());
    }

    /**
     * Content-Length comes from File.length(), which is 0 for a missing file. apkResponse passes
     * -1 as the index.
     */
    public final Response fileResponse(String filePath, int index, String clientAddress) throws FileNotFoundException {
        Response res;
        File toDownload = new File(filePath);
        Log.d("ShareServer", "resolve info found, file location: " + toDownload.getAbsolutePath()
                + ", file length: " + toDownload.length() + ", file name: " + toDownload.getName());
        res = new Response(Response.Status.OK, "application/force-download", clientAddress, toDownload, index, listener);
        res.headers.put("Content-Length", "" + toDownload.length());
        res.headers.put("Content-Disposition", "attachment; filename='" + toDownload.getName() + "'");
        return res;
    }

    /**
     * Reads web_talk.html line by line. readLine drops line breaks, so the lines are joined with
     * no separator. On a read error the body is whatever was read so far, possibly empty, and it
     * is still sent with status 200.
     */
    public final Response indexPage() {
        String text = "";
        try (BufferedReader in =
                     new BufferedReader(new InputStreamReader(context.getAssets().open("web_talk.html")))) {
            String line;
            while ((line = in.readLine()) != null) {
                text += line;
            }
        } catch (IOException e) {
            Log.e("NanoHTTPD", e.toString());
        }
        return new Response(Response.Status.OK, "text/html", text);
    }

    public final Response logoResponse() {
        try {
            // The drawable is decoded to a Bitmap and re-encoded as PNG; the quality argument has
            // no effect for PNG. If decoding yields null, compress throws and the catch returns
            // the forbidden response.
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notifications);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            logo.compress(Bitmap.CompressFormat.PNG, 0, out);
            Response res = new Response(Response.Status.OK, "image/png", new ByteArrayInputStream(out.toByteArray()));
            res.headers.put("Accept-Ranges", "bytes");
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return forbiddenResponse();
        }
    }

    @Override
    public void stop() {
        Log.d("ShareServer", "stop: ");
        super.stop();
    }

    /**
     * Resolves the app's own launcher activity and serves its publicSourceDir, the installed
     * package file, with index -1. Returns null when nothing resolves, and serve then sends a 403.
     */
    public final Response apkResponse(String clientAddress) throws FileNotFoundException {
        Response res = null;
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());

        ResolveInfo toSend = context.getPackageManager().resolveActivity(intent, 0);

        if (toSend != null) {
            String filePath = toSend.activityInfo.applicationInfo.publicSourceDir;
            res = fileResponse(filePath, -1, clientAddress);
        }
        return res;
    }

    public final Response errorResponse(Response.Status status, String msg) {
        Log.e("ShareServer", "error while creating response: " + msg);
        return new Response(status, "text/plain", msg);
    }

    /**
     * This is the shared fallback for every request that ends with no response.
     */
    public final Response forbiddenResponse() {
        return errorResponse(Response.Status.FORBIDDEN, "FORBIDDEN: Reading file failed.");
    }


}
