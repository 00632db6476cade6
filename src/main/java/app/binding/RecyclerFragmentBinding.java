/*
 * Inflates a file-list fragment layout and binds its empty-state text, floating send button,
 * loading bar and RecyclerView. inflate takes a parent and an attach flag and inflates without
 * attaching. It adds the root to the parent when asked. It then finds the four children in order
 * and throws on the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ShareAt.R;

public final class RecyclerFragmentBinding {
    public final RelativeLayout rootLayout;
    public final TextView emptyText;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton sendButton;
    public final android.widget.ProgressBar loadingBar;
    public final androidx.recyclerview.widget.RecyclerView fileList;
    public RecyclerFragmentBinding(RelativeLayout rootLayout, TextView emptyText, com.google.android.material.floatingactionbutton.FloatingActionButton sendButton, android.widget.ProgressBar loadingBar, androidx.recyclerview.widget.RecyclerView fileList) {
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.sendButton = sendButton;
        this.loadingBar = loadingBar;
        this.fileList = fileList;
    }
    
    public static RecyclerFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false resolves the root's layout params against it;
        // addView below attaches only on request, so parent may be null only when attachToParent
        // is false.
        final View rootView = inflater.inflate(R.layout.fragment_file_listing_rec, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The lookup order is empty text, send button, loading bar, then list; the first null
        // decides the error message.
        int id = R.id.empty_listing_text;
        TextView emptyText = rootView.findViewById(id);
        if (emptyText != null) {
            id = R.id.float_btn_receiver_send;
            com.google.android.material.floatingactionbutton.FloatingActionButton sendButton = rootView.findViewById(id);
            if (sendButton != null) {
                id = R.id.loading;
                android.widget.ProgressBar loadingBar = rootView.findViewById(id);
                if (loadingBar != null) {
                    id = R.id.rec_files_list;
                    androidx.recyclerview.widget.RecyclerView fileList = rootView.findViewById(id);
                    if (fileList != null) {
                        // The root must be a RelativeLayout for this cast to succeed.
                        return new RecyclerFragmentBinding((RelativeLayout) rootView, emptyText, sendButton, loadingBar, fileList);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
