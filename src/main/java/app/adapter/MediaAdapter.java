/*
 * Shows media files as thumbnail rows broken up by date headers, each file with a duration label
 * and a selection check. A FileItem with isHeader set becomes a header row (view type 1) showing
 * its date. Every other item becomes a media row (type 2) whose thumbnail Glide loads from the
 * item's path. Taps flip the item's selected flag, go to the ItemListener and rebind the row.
 * onViewRecycled clears a recycled row's image request so that it does not reach a reused view.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.binding.DateHeaderBinding;
import app.binding.SingleMediaBinding;
import app.holder.FileViewHolder;
import app.holder.HeaderViewHolder;
import app.model.FileItem;
import app.util.ItemListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FileItem> items;
    public ItemListener listener;
    public Activity activity;

    public MediaAdapter(Activity activity, ItemListener itemListener) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.listener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for header items; any other value builds a media row.
        if (viewType == 1) {
            DateHeaderBinding binding = DateHeaderBinding.inflate(activity.getLayoutInflater(), parent, false);
            return new HeaderViewHolder(binding);
        } else {
            SingleMediaBinding binding = SingleMediaBinding.inflate(activity.getLayoutInflater(), parent, false);
            return new FileViewHolder(binding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        viewHolder.setIsRecyclable(true);
        if (viewHolder instanceof HeaderViewHolder) {

            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            // The header shows only the day, month and year of the item's lastModified, read as
            // milliseconds since the epoch.
            holder.binding.dateText.setText(DateFormat.format("dd MMMM yyyy", new Date(items.get(position).lastModified)).toString());

        } else if (viewHolder instanceof FileViewHolder) {
            FileViewHolder holder = (FileViewHolder) viewHolder;
            if (items.get(position).selected) {
                holder.binding.imgCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select, activity.getTheme()));
            } else {
                holder.binding.imgCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unselect, activity.getTheme()));
            }
            holder.binding.tvDuration.setVisibility(View.VISIBLE);
            // duration as hh:mm:ss, or mm:ss when under an hour
            long duration = items.get(position).duration;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Worked example: 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3,725 − 3,720 = 5
            // seconds, shown as 01:02:05. 125,000 ms gives 0 hours, 2 minutes and 5 seconds, shown
            // as 02:05.
            long hours = unit.toHours(duration);
            long minutes = unit.toMinutes(duration) - TimeUnit.HOURS.toMinutes(unit.toHours(duration));
            long seconds = unit.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(duration));
            holder.binding.tvDuration.setText(hours != 0L
                    ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    : String.format("%02d:%02d", minutes, seconds));

            try {
                // Thumbnails are requested at 300 pixels, center-cropped and kept out of the
                // memory cache. The placeholder drawable is used both while loading and when the
                // load fails.
                RequestManager requests = Glide.with(activity);
                String path = items.get(position).path;
                RequestBuilder<Drawable> request = requests.asDrawable();
                request.load(path);
                request
                        .override(300)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .placeholder(activity.getResources().getDrawable(R.drawable.placeholder, activity.getTheme()))
                        .error(activity.getResources().getDrawable(R.drawable.placeholder, activity.getTheme()))
                        .into(holder.binding.imgMedia);
            } catch (Resources.NotFoundException e) {
                // A missing placeholder resource is only logged, and the row is then left without
                // a thumbnail request.
                e.printStackTrace();
            }

            holder.binding.mediaItemHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the folder list, every media item can be toggled, since there is no
                    // selectable check here.
                    if (items.get(position).selected) {
                        items.get(position).selected = false;
                    } else {
                        items.get(position).selected = true;
                    }

                    if (listener != null) {
                        listener.onItemClick(items.get(position));
                    }


                    // Rebinding redraws the tapped row's check icon from the new flag.
                    notifyItemChanged(position);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (this.items != null && this.items.size() > 0) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder, which builds a header only for type 1.
        if (items.get(position).isHeader) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Glide.with does not accept a destroyed activity, so clearing is skipped once the
        // activity is gone. Header rows carry no image to clear.
        if (!activity.isDestroyed()) {
            if (holder instanceof FileViewHolder) {
                FileViewHolder fileHolder = (FileViewHolder) holder;
                Glide.with(activity).clear(fileHolder.binding.imgMedia);
            }
        }
    }

}
