/*
 * Wraps a SingleMediaBinding so an adapter reaches the tile's views through the holder; the
 * binding's root becomes itemView.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleMediaBinding;

public class FileViewHolder extends RecyclerView.ViewHolder {
    public final SingleMediaBinding binding;

    public FileViewHolder(SingleMediaBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
