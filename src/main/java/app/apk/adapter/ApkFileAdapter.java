/*
 * Shows a list of FileItem rows, each inflated from FileTransferBinding inside a
 * DownloadViewHolder, with name, a mime-type icon and colour, and a size line. The size line
 * depends on whether the file at the item's path still exists on disk. The adapter never notifies
 * itself, so whoever changes items must call a RecyclerView notify method afterwards.
 */
package app.apk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;

import app.binding.FileTransferBinding;
import app.model.FileItem;
import app.util.FileUtils;
import app.util.IconResolver;
import app.util.ThemeColors;
import app.holder.DownloadViewHolder;

import java.io.File;
import java.util.ArrayList;

public class ApkFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Starts empty, so getItemCount returns 0 until the caller fills it.
     */
    public ArrayList<FileItem> items;

    public ApkFileAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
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
        binding.fileNameText.setText(items.get(position).name);
        binding.fileIcon.setBackgroundColor(ThemeColors.colorFor(activity, items.get(position).mimeType));
        binding.fileIcon.setImageResource(IconResolver.iconFor(items.get(position).mimeType));
        File file = new File(items.get(position).path);
        boolean exists = file.exists();
        // The check runs on every bind, so a file deleted after the list was built shows as not
        // found the next time its row is drawn.
        if (exists) {
            // Shows the size stored on the item, not the current length of the file on disk.
            binding.fileSizeText.setText(FileUtils.formatSize(items.get(position).size));
        } else {
            binding.fileSizeText.setText(R.string.not_found);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        int count = 0;
        if (items != null && items.size() > 0) {
            count = items.size();
        }
        return count;
    }
}
