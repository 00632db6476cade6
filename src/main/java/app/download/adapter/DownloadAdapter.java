/*
 * Downloads a list of files one at a time from an HTTP server at host:port, fetching item i from
 * /file/i into the public Downloads folder, and shows each row's progress. loadItems registers new
 * list indices in states as waiting and starts the first pending download when nothing is running.
 * Each completion or failure calls startNextDownload, which advances the shared static
 * currentIndex and enqueues the next file until the end is reached. Progress callbacks trigger a
 * partial rebind with a payload. Every finished file is recorded in the receiveHistory table, and
 * finished package files get an install button.
 */
package app.download.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;

import app.binding.FileTransferBinding;
import app.history.HistoryDbHelper;
import app.model.FileItem;
import app.util.FileUtils;
import app.util.IconResolver;
import app.util.ThemeColors;
import app.holder.DownloadViewHolder;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Index of the file currently being downloaded, -1 before the first one
    public static int currentIndex = -1;
    /**
     * Static, so it is shared by all instances; it is true from the first enqueue in loadItems
     * until startNextDownload steps past the last known index.
     */
    public static boolean downloading;
    public ThinDownloadManager downloadManager = new ThinDownloadManager();
    public Activity activity;
    public String host;
    public ArrayList<FileItem> items;
    /**
     * loadItems sets this to 1 when it adds an index not seen before, and clears it when that same
     * call starts a download.
     */
    public int pendingStart = 0;
    public String port;
    /**
     * Keyed by list index, which is also the server's file number in the URL. The value is the
     * same FileItem object loadItems took from items, so statuses written here show through both.
     */
    public HashMap<Integer, FileItem> states;
    public HistoryDbHelper helper;

    public DownloadAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        downloading = false;
        states = new HashMap<>();
        helper = new HistoryDbHelper(activity);
        // The statics would otherwise carry over from an earlier adapter and the new queue would
        // resume at the wrong index.
        currentIndex = -1;
        pendingStart = 0;
    }

    @SuppressLint("SetTextI18n")
    public final void enqueueDownload(Uri uri, String name) {
        // Only the last path segment of name is kept, so every file lands directly in the public
        // Downloads folder.
        Uri localPath = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), new File(name).getName()));
        DownloadRequest request = new DownloadRequest(uri);
        request.setRetryPolicy(new DefaultRetryPolicy());
        request.setDestinationURI(localPath);
        request.setPriority(DownloadRequest.Priority.HIGH);
        request.setStatusListener(new DownloadStatusListenerV1() {
            @Override
            public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                // The callbacks look up the row through currentIndex instead of capturing it. This
                // holds only because one download runs at a time and currentIndex changes only
                // after a completion or failure.
                FileItem item = states.get(currentIndex);
                item.totalSize = totalBytes;
                item.receivedSize = downloadedBytes;
                item.progress = progress;
                item.status = 2;
                // Passing the item as payload routes to the payload overload of onBindViewHolder,
                // which updates just the progress texts instead of rebinding the whole row.
                notifyItemChanged(currentIndex, item);
            }

            @Override
            public void onDownloadComplete(DownloadRequest downloadRequest) {
                FileItem item = states.get(currentIndex);
                item.progress = 100;
                item.status = 6;
                item.localPath = localPath.getPath();
                ContentValues values = new ContentValues();
                values.put("fileName", item.name);
                values.put("filePath", item.localPath);
                values.put("fileSize", item.size);
                values.put("fileType", item.type);
                values.put("filePackageName", item.packageName);
                values.put("fileVideoDuration", item.duration);
                values.put("fileMimeType", item.mimeType);
                // The column names must match the receiveHistory table that HistoryDbHelper
                // creates; the row is written before the queue moves on.
                helper.getWritableDatabase().insert("receiveHistory", null, values);
                // The next file is requested only after this one ends, which keeps the queue
                // strictly sequential.
                startNextDownload();
            }

            @Override
            public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                // A failed row keeps its last progress and byte counts, and the queue moves on
                // without requeuing it.
                states.get(currentIndex).status = 4;
                startNextDownload();
            }
        });
        downloadManager.add(request);
    }

    public void startNextDownload() {
        if (currentIndex == -1) {
            currentIndex = 0;
        } else {
            currentIndex++;
        }
        // Past the end, the index is stepped back to the last item and downloading is cleared, so
        // a later loadItems resumes right after it. Example: with 3 items, after file 2 completes
        // the index becomes 3, equals size 3, and returns to 2.
        if (currentIndex == states.size()) {
            --currentIndex;
            downloading = false;
        } else {
            enqueueDownload(Uri.parse("http://" + host + ":" + port + "/file/" + currentIndex), states.get(currentIndex).name);
        }
        // A full refresh redraws both the row that just ended and the one now waiting or starting.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadViewHolder(FileTransferBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        FileTransferBinding binding = viewHolder.binding;
        // The announced size is the default; the status branches below replace it with byte
        // counts.
        binding.fileSizeText.setText(FileUtils.formatSize(items.get(position).size));
        binding.fileIcon.setBackgroundColor(ThemeColors.colorFor(activity, items.get(position).mimeType));
        binding.fileIcon.setImageResource(IconResolver.iconFor(items.get(position).mimeType));
        binding.fileNameText.setText(items.get(position).name);
        // A recycled row may come from a finished package row, which hid these views.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.fileStatusText.setVisibility(View.VISIBLE);
        // The install button is hidden by default; only a completed package row turns it back on.
        binding.installText.setVisibility(View.GONE);

        // States: 1 waiting, 2 downloading, 4 failed, 6 complete
        if (states.containsKey(position)){
            if (states.get(position).status == 1) {
                binding.progressBar.setProgress(states.get(position).progress);
                viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_red));
                binding.fileStatusText.setText(" Waiting");
            } else if (states.get(position).status == 2) {
                binding.progressBar.setProgress(states.get(position).progress);
                // receivedSize and totalSize hold the values from the most recent onProgress call.
                binding.fileSizeText.setText(FileUtils.formatSize(states.get(position).receivedSize) + "/" + FileUtils.formatSize(states.get(position).totalSize));
                viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_blue));
                binding.fileStatusText.setText(" " + states.get(position).progress + "%");
            } else if (states.get(position).status == 4) {
                binding.progressBar.setProgress(states.get(position).progress);
                binding.fileSizeText.setText(FileUtils.formatSize(states.get(position).receivedSize) + "/" + FileUtils.formatSize(states.get(position).totalSize));
                viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_red));
                binding.fileStatusText.setText(" Failed");
            } else if (states.get(position).status == 6) {
                binding.progressBar.setProgress(states.get(position).progress);
                // A completed row shows only the received byte count instead of the received/total
                // pair.
                binding.fileSizeText.setText(FileUtils.formatSize(states.get(position).receivedSize));
                viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_green));
                binding.fileStatusText.setText(" Complete");
                try {
                    String path = states.get(position).localPath;
                    File file = new File(path);
                    // For a package archive still on disk, the install button replaces the
                    // progress bar and status text.
                    if (states.get(position).mimeType.equalsIgnoreCase("application/vnd.android.package-archive") && file.exists()) {
                        binding.installText.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.fileStatusText.setVisibility(View.GONE);
                        // The package counts as installed when the package manager knows it
                        PackageManager packageManager = activity.getPackageManager();
                        boolean installed;
                        try {
                            packageManager.getPackageInfo(states.get(position).packageName, PackageManager.GET_ACTIVITIES);
                            installed = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            installed = false;
                        }
                        if (installed) {
                            binding.installText.setEnabled(false);
                            binding.installText.setText("Installed");
                            binding.installText.setBackground(null);
                        } else {
                            binding.installText.setEnabled(true);
                            binding.installText.setBackground(activity.getDrawable(R.drawable.bg_tv_empty));
                            binding.installText.setText("Install");
                        }
                    } else {
                        binding.installText.setVisibility(View.GONE);
                    }
                    // Attached to every completed row, even where the button stays hidden; the
                    // position is fixed at bind time.
                    binding.installText.setOnClickListener(new InstallClickListener(this, position));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        holder.setIsRecyclable(true);
        // Payloads come only from onProgress, so this path always draws the in-progress look in
        // blue.
        if (!payloads.isEmpty()) {
            DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
            viewHolder.binding.progressBar.setProgress(states.get(position).progress);
            viewHolder.binding.fileSizeText.setText(FileUtils.formatSize(states.get(position).receivedSize) + "/" + FileUtils.formatSize(states.get(position).totalSize));
            viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_blue));
            viewHolder.binding.fileStatusText.setText(" " + states.get(position).progress + "%");
        } else {
            onBindViewHolder(holder, position);
        }
    }

    public void loadItems(ArrayList<FileItem> items, String host, String port) {
        this.items = items;
        // Indices already in states are left alone, so a later call with a longer list only
        // appends. An existing entry keeps its earlier FileItem and status even if the new list
        // holds a different object at that index.
        for(int i = 0 ; i < this.items.size() ; i ++){
            if (!states.containsKey(i)){
                FileItem item = this.items.get(i);
                item.totalSize = 0;
                item.receivedSize = 0;
                item.progress = 0;
                item.status = 1;
                states.put(i, item);
                pendingStart = 1;
            }
        }
        this.host = host;
        this.port = port;
        // A download starts here only when none is running and something new was added; otherwise
        // the new entries wait for startNextDownload. Example: after 3 files finish, currentIndex
        // is 2, and loading 5 items starts file 3.
        if (downloading == false && pendingStart == 1) {
            pendingStart = 0;
            if (currentIndex == -1){
                currentIndex = 0;
            } else {
                currentIndex++;
            }
            // The URL uses the same scheme as startNextDownload, with the list index as the file
            // number.
            enqueueDownload(Uri.parse("http://" + host + ":" + port + "/file/" + currentIndex), states.get(currentIndex).name);
            downloading = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (items != null && items.size() > 0) {
            count = items.size();
        }
        return count;
    }
}
