/*
 * Shows the file browser's breadcrumb trail as a list of FolderItem names and lets a tap jump back
 * to an earlier crumb. A tap rewrites the static FilesFragment.rootItems list. It then shows
 * either the folder list or the storage list on the host's FilesFragment and passes rootItems back
 * through setRoots. After the first tap, this adapter and FilesFragment share the same list
 * object.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;

import app.binding.SimpleRowBinding;
import app.files.BrowserHost;
import app.files.FilesFragment;
import app.model.FolderItem;

import java.util.ArrayList;
import java.util.Objects;

public class FileRootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gives the click handler its way to the FilesFragment; when this is null, taps on crumbs do
     * nothing.
     */
    public BrowserHost host;
    public ArrayList<FolderItem> roots;

    public FileRootAdapter(Activity activity, BrowserHost host) {
        this.roots = new ArrayList<>();
        this.host = host;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_file_root, parent, false);
        LinearLayout rootLayout = (LinearLayout) view;
        TextView tvFileRoot = view.findViewById(R.id.tv_file_root);
        // The row layout must contain tv_file_root, or creation fails with that view's resource
        // name in the message.
        if (tvFileRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_file_root)));
        }
        SimpleRowBinding binding = new SimpleRowBinding(rootLayout, rootLayout, tvFileRoot);
        return new RootHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        viewHolder.setIsRecyclable(true);
        RootHolder holder = (RootHolder) viewHolder;

        holder.binding.tvFileRoot.setText(roots.get(position).name);

        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (host != null) {
                    FilesFragment filesFragment = host.filesFragment;
                    Objects.requireNonNull(filesFragment);
                    // The last crumb is the folder already on screen, so tapping it changes
                    // nothing. The check measures rootItems rather than roots, which is the same
                    // list once setRoots has received it.
                    if (position == FilesFragment.rootItems.size() - 1) {
                        return;
                    }
                    // Crumb 0 stands for the storage root, so the storage list replaces the folder
                    // listing instead of a folder being loaded.
                    if (position == 0) {
                        filesFragment.filesBinding.storageList.rootView.setVisibility(View.VISIBLE);
                        filesFragment.filesBinding.folderList.setVisibility(View.GONE);
                        // Removes every crumb after the clicked one. For example, [root, A, B, C]
                        // with A clicked (position 1) becomes [root, A].
                        FilesFragment.rootItems.subList(position + 1, FilesFragment.rootItems.size()).clear();
                    } else {
                        // Any other crumb reloads the folder list from folderCache, keyed by that
                        // crumb's path, so the folder must already be cached. Scrolling to
                        // position 0 then puts the reloaded list at its top.
                        filesFragment.folderAdapter.setItems(filesFragment.folderCache.get(FilesFragment.rootItems.get(position).path));

                        FilesFragment.rootItems.subList(position + 1, FilesFragment.rootItems.size()).clear();
                        filesFragment.filesBinding.folderList.scrollToPosition(0);
                    }
                    // Rebinds every crumb, which also renews the position captured by each row's
                    // click listener.
                    filesFragment.rootAdapter.setRoots(FilesFragment.rootItems);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (this.roots != null && this.roots.size() > 0) {
            return this.roots.size();
        } else {
            return 0;
        }
    }

    public void setRoots(ArrayList<FolderItem> items) {
        this.roots = items;
        notifyDataSetChanged();
    }


    public class RootHolder extends RecyclerView.ViewHolder {

        public SimpleRowBinding binding;

        public RootHolder(SimpleRowBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

    }


}
