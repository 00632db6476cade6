/*
 * Reuses MediaAdapter's tile binding for photos and then hides the duration label on file tiles,
 * because photos carry no duration.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.FileViewHolder;
import app.util.ItemListener;

/**
 * The media tiles of MediaAdapter for photos, which have no duration to show.
 */
public class PhotoAdapter extends MediaAdapter {

    public PhotoAdapter(Activity activity, ItemListener itemListener) {
        super(activity, itemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The base binding runs first, so hiding the label is the last change made; holders of any
        // other type stay as the base class bound them.
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof FileViewHolder) {
            ((FileViewHolder) viewHolder).binding.tvDuration.setVisibility(View.GONE);
        }
    }
}
