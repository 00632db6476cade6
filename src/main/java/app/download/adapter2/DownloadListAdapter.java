/*
 * Shows the files in a transfer, each row with name, size, type icon and a progress and status
 * line. statusMap maps each adapter position to a FileItem carrying receivedSize, totalSize,
 * progress and status. setItems seeds it with status 1 for positions it lacks, and updateProgress
 * and updateStatus change those entries. The bind methods turn status codes into text and colours.
 * Progress updates rebind one row with a payload, while status changes and setItems rebind every
 * row.
 */
package app.download.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;

import app.binding.FileTransferBinding;
import app.holder.DownloadViewHolder;
import app.model.FileItem;
import app.util.FileUtils;
import app.util.IconResolver;
import app.util.ThemeColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<FileItem> items;
    /**
     * The values are the same FileItem objects that setItems takes from items, so the tracking
     * fields are written onto the listed items themselves.
     */
    public HashMap<Integer, FileItem> statusMap;

    public DownloadListAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.statusMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(FileTransferBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        FileTransferBinding binding = viewHolder.binding;
        binding.fileNameText.setText(items.get(position).name);
        binding.fileSizeText.setText(FileUtils.formatSize(items.get(position).size));
        binding.fileIcon.setBackgroundColor(ThemeColors.getColor(activity, items.get(position).type));
        binding.fileIcon.setImageResource(IconResolver.getIcon(items.get(position).type));
        // statusMap must hold an entry for every bound position, which setItems provides; status 3
        // and any other code match no branch, so those rows keep the progress and status that the
        // reused holder last showed.
        if (statusMap.get(position).status == 7) {
            binding.progressBar.setProgress(statusMap.get(position).progress);
            // The size text puts the total before the received amount, joined by a slash.
            binding.fileSizeText.setText(FileUtils.formatSize(statusMap.get(position).totalSize) + "/" + FileUtils.formatSize(statusMap.get(position).receivedSize));
            viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_blue));
            binding.fileStatusText.setText(" " + statusMap.get(position).progress + "%");
            // Status 7 rows, set by updateStatus with progress 0, end with the blue label Start.
            binding.fileStatusText.setText(" Start");
        } else if (statusMap.get(position).status == 1) {
            binding.progressBar.setProgress(statusMap.get(position).progress);
            viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_red));
            binding.fileStatusText.setText(" Waiting");
        } else if (statusMap.get(position).status == 2) {
            binding.progressBar.setProgress(statusMap.get(position).progress);
            binding.fileSizeText.setText(FileUtils.formatSize(statusMap.get(position).totalSize) + "/" + FileUtils.formatSize(statusMap.get(position).receivedSize));
            viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_blue));
            binding.fileStatusText.setText(" " + statusMap.get(position).progress + "%");
        } else if (statusMap.get(position).status == 6) {
            binding.progressBar.setProgress(statusMap.get(position).progress);
            binding.fileSizeText.setText(FileUtils.formatSize(statusMap.get(position).totalSize));
            viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_green));
            binding.fileStatusText.setText(" Complete");
        } else if (statusMap.get(position).status == 4) {
            binding.progressBar.setProgress(statusMap.get(position).progress);
            binding.fileSizeText.setText(FileUtils.formatSize(statusMap.get(position).totalSize) + "/" + FileUtils.formatSize(statusMap.get(position).receivedSize));
            viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_red));
            binding.fileStatusText.setText(" Failed");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        holder.setIsRecyclable(true);
        // An empty payload list falls back to the full bind; any payload, such as the one from
        // updateProgress, refreshes only the progress, size text and percentage and leaves the
        // name and icon alone.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
            viewHolder.binding.progressBar.setProgress(statusMap.get(position).progress);
            viewHolder.binding.fileSizeText.setText(FileUtils.formatSize(statusMap.get(position).totalSize) + "/" + FileUtils.formatSize(statusMap.get(position).receivedSize));
            viewHolder.binding.fileStatusText.setTextColor(activity.getColor(R.color.color_blue));
            viewHolder.binding.fileStatusText.setText(" " + statusMap.get(position).progress + "%");

        }
    }

    public void setItems(ArrayList<FileItem> items) {
        this.items = items;
        // Only positions without an entry are seeded, so an earlier status survives: a first call
        // with 3 items seeds 0 to 2, and a later call with 5 items seeds only 3 and 4, even if
        // other files now sit at 0 to 2.
        if (this.items != null && this.items.size() > 0) for (int i = 0; i < this.items.size(); i++) {
            if (!statusMap.containsKey(i)) {
                FileItem item = this.items.get(i);
                item.receivedSize = 0;
                // The expected total starts as the item's own size, and status 1 shows as Waiting.
                item.totalSize = this.items.get(i).size;
                item.progress = 0;
                item.status = 1;
                statusMap.put(i, item);
            }
        }
        notifyDataSetChanged();
    }

    public void updateProgress(int itemPosition, long receivedSize, int progress) {
        if (statusMap != null) {
            statusMap.get(itemPosition).receivedSize = receivedSize;
            statusMap.get(itemPosition).progress = progress;
            // Any progress report moves the row to status 2, the percentage display, whatever
            // status it had before.
            statusMap.get(itemPosition).status = 2;
            // The payload makes RecyclerView call the three-argument onBindViewHolder with a
            // non-empty list, so only this row's progress fields are redrawn.
            notifyItemRangeChanged(itemPosition, 1, "NotifyProgress");
        }
    }

    public void updateStatus(int index, int status) {
        if (statusMap != null) {
            // Only 7, 6 and 3 are stored; 7 resets progress to 0 and 6 sets it to 100, while any
            // other code returns without notifying.
            if (status == 7) {
                statusMap.get(index).progress = 0;
                statusMap.get(index).status = 7;
            } else if (status == 6) {
                statusMap.get(index).progress = 100;
                statusMap.get(index).status = 6;
            } else if (status == 3) {
                statusMap.get(index).status = 3;
            } else return;
            // notifyDataSetChanged carries no payload, so every row goes through the full bind.
            notifyDataSetChanged();
        }
    }
}
