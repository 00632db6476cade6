/*
 * Holds the views of a list screen that can show loading, empty and content states: header,
 * content, footer and empty layouts, a progress bar, a RecyclerView, a frame and several text
 * views. The constructor is the only place the final fields are set. Callers therefore pass views
 * they have already found in the inflated layout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListLoadingBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout footerLayout;
    public final LinearLayout emptyLayout;
    public final TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final FrameLayout frameLayout;
    public final android.widget.TextView messageText;
    public final android.widget.TextView actionText;
    /**
     * Five LinearLayout and four TextView arguments share types, so a wrong order compiles
     * silently. emptyStateLayout is a RelativeLayout and is distinct from emptyLayout.
     */
    public ListLoadingBinding(android.widget.LinearLayout rootLayout, android.widget.LinearLayout headerLayout, android.widget.LinearLayout contentLayout, android.widget.LinearLayout footerLayout, LinearLayout emptyLayout, android.widget.RelativeLayout loadMoreLayout, android.widget.RelativeLayout emptyStateLayout, TextView titleText, android.widget.TextView subtitleText, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, FrameLayout frameLayout, android.widget.TextView messageText, android.widget.TextView actionText) {
        // Each field is assigned from the argument of the same name, so adding a view means adding
        // both a parameter and a matching assignment here.
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.messageText = messageText;
        this.actionText = actionText;
    }

}
