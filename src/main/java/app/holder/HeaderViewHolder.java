/*
 * Wraps a DateHeaderBinding so an adapter reaches the header's date text; the binding's root
 * LinearLayout becomes itemView.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DateHeaderBinding;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final DateHeaderBinding binding;

    public HeaderViewHolder(DateHeaderBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
