package app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;
import com.bumptech.glide.Glide;

import app.binding.DateHeaderBinding;
import app.binding.SingleMediaBinding;
import app.holder.FileViewHolder;
import app.holder.HeaderViewHolder;
import app.model.FileItem;
import app.util.ItemListener;

import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter for photo tiles grouped under date headers. View type 1 is a header and 2 a photo tile.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FileItem> items;
    public ItemListener listener;
    public Activity activity;

    public PhotoAdapter(Activity activity, ItemListener itemListener) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.listener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(DateHeaderBinding.inflate(activity.getLayoutInflater(), parent, false));
        }
        return new FileViewHolder(SingleMediaBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final FileItem item = items.get(position);
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).binding.dateText.setText(DateFormat.format("dd MMMM yyyy", new Date(item.lastModified)).toString());
            return;
        }
        final FileViewHolder holder = (FileViewHolder) viewHolder;
        holder.binding.checkIcon.setImageResource(item.selected ? R.drawable.ic_select : R.drawable.ic_unselect);
        holder.binding.durationText.setVisibility(View.GONE);
        Drawable placeholder = activity.getResources().getDrawable(R.drawable.placeholder, activity.getTheme());
        Glide.with(activity).load(item.path).override(300).centerCrop().placeholder(placeholder).error(placeholder)
                .into(holder.binding.thumbnailImage);
        holder.binding.selectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.selected = !item.selected;
                if (listener != null) {
                    listener.onItemClick(item);
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader ? 1 : 2;
    }
}
