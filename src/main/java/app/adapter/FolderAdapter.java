/*
 * Lists a folder's entries as cards with a title, modification time, type icon and an optional
 * check box, and reports each tap to an ItemListener. The fragment replaces the whole list through
 * setItems. A tap on a selectable entry flips its selected flag in place before the listener sees
 * it, then notifyItemChanged rebinds the row so the check drawable follows the flag. Entries that
 * are not selectable still reach the listener, but their check box is hidden and their flag is
 * left alone.
 */
package app.adapter;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;

import app.binding.ItemCardBinding;
import app.holder.FolderViewHolder;
import app.model.FileItem;
import app.util.IconResolver;
import app.util.ItemListener;
import app.util.ThemeColors;

import java.util.ArrayList;
import java.util.Date;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FileItem> items;
    public ItemListener listener;
    public Activity activity;


    public FolderAdapter(Activity activity, ItemListener itemListener) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.listener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_folder_item, parent, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.img_check;
        // Each child is looked up in turn, and the nesting stops at the first one that is absent.
        // The exception thrown below therefore names that first missing view rather than all of
        // them.
        ImageView imgCheck = view.findViewById(R.id.img_check);
        if (imgCheck != null) {
            missingId = R.id.img_file_icon;
            ImageView imgFileIcon = view.findViewById(R.id.img_file_icon);
            if (imgFileIcon != null) {
                missingId = R.id.ly_check_file;
                LinearLayout lyCheckFile = view.findViewById(R.id.ly_check_file);
                if (lyCheckFile != null) {
                    // The inflated root must itself be a LinearLayout. It is passed to the binding
                    // twice, as the root and again as the fifth argument.
                    LinearLayout root = (LinearLayout) view;
                    missingId = R.id.progressBar_size;
                    ProgressBar progressBarSize = view.findViewById(R.id.progressBar_size);
                    if (progressBarSize != null) {
                        missingId = R.id.tv_desc;
                        TextView tvDesc = view.findViewById(R.id.tv_desc);
                        if (tvDesc != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = view.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                ItemCardBinding binding = new ItemCardBinding(root, imgCheck, imgFileIcon, lyCheckFile, root, progressBarSize, tvDesc, tvTitle);
                                return new FolderViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        viewHolder.setIsRecyclable(true);
        FolderViewHolder holder = (FolderViewHolder) viewHolder;

        if (items.get(position).selected) {
            holder.binding.imgCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select, activity.getTheme()));
        } else {
            holder.binding.imgCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unselect, activity.getTheme()));
        }

        holder.binding.tvTitle.setText(items.get(position).name);
        // lastModified is read as milliseconds since the epoch and shown as a two-digit day, full
        // month name, four-digit year and 24-hour time.
        holder.binding.tvDesc.setText(DateFormat.format("dd MMMM yyyy HH:mm", new Date(items.get(position).lastModified)).toString());
        // The size progress bar is always hidden in this list.
        holder.binding.progressBarSize.setVisibility(View.GONE);

        // Only selectable entries show the check box; the flag still drives the check drawable
        // above either way.
        if (items.get(position).selectable) {
            holder.binding.lyCheckFile.setVisibility(View.VISIBLE);

        } else {
            holder.binding.lyCheckFile.setVisibility(View.GONE);
        }
        // Both the icon's background colour and its drawable are chosen from the entry's type.
        holder.binding.imgFileIcon.setBackgroundColor(ThemeColors.getColor(activity, items.get(position).type));
        holder.binding.imgFileIcon.setImageResource(IconResolver.getIcon(items.get(position).type));

        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time. It stays correct as long as the list
                // changes only through setItems, whose full rebind renews every listener.
                if (items.get(position).selectable) {
                    if (items.get(position).selected) {
                        items.get(position).selected = false;
                    } else {
                        items.get(position).selected = true;
                    }
                }
                if (listener != null) {
                    listener.onItemClick(items.get(position));
                }
                // Rebinding the tapped row redraws its check icon from the updated flag.
                notifyItemChanged(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (this.items != null && this.items.size() > 0) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    public void setItems(ArrayList<FileItem> items) {
        // The caller's list is kept as the same object, so later changes the caller makes to it
        // show up on the next bind.
        this.items = items;
        notifyDataSetChanged();
    }

}
