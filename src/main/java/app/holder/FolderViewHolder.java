/*
 * Wraps an ItemCardBinding so an adapter reaches the card's views through the holder; the
 * binding's root becomes itemView.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBinding;

public class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public FolderViewHolder(ItemCardBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
