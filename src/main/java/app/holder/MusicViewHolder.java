/*
 * Wraps an ItemSmallBinding so an adapter reaches the row's views through the holder; the
 * binding's root becomes itemView.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSmallBinding;

public class MusicViewHolder extends RecyclerView.ViewHolder {
    public final ItemSmallBinding binding;

    public MusicViewHolder(ItemSmallBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
