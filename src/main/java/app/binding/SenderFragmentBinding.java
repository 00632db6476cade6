/*
 * Inflates the sender fragment layout, a ConstraintLayout holding a progress bar and a
 * RecyclerView, and returns both in final fields. inflate finds the two children in order and
 * throws, naming the first missing ID.
 */
package app.binding;

import android.view.View;

import com.ShareAt.R;

public final class SenderFragmentBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public SenderFragmentBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    
    public static SenderFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        final View rootView = inflater.inflate(R.layout.fragment_sender, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws; when false, the
        // view is returned detached so a fragment can return it.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id = R.id.progressBar;
        android.widget.ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar != null) {
            id = R.id.rec_fragment;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                // The root must be a ConstraintLayout or this cast throws.
                return new SenderFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, progressBar, recyclerView);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
