/*
 * Wraps a FileTransferBinding so an adapter reaches the row's views through the holder; the
 * binding's root becomes itemView.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FileTransferBinding;

public class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final FileTransferBinding binding;

    public DownloadViewHolder(FileTransferBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
