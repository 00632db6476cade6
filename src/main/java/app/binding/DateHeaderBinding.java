/*
 * Inflates the date header row layout and holds its root and date text view, which
 * HeaderViewHolder uses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ShareAt.R;

/**
 * Binds a date header row of the media lists.
 */
public final class DateHeaderBinding {
    public final LinearLayout rootLayout;
    public final TextView dateText;

    public DateHeaderBinding(LinearLayout rootLayout, TextView dateText) {
        this.rootLayout = rootLayout;
        this.dateText = dateText;
    }

    /**
     * Inflates with attachToParent false and adds the view itself when asked, so the inflated root
     * is returned and cast either way rather than the parent.
     */
    public static DateHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.view_date_header, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        TextView dateText = rootView.findViewById(R.id.tv_date);
        // A layout without tv_date fails at once, with the missing ID's resource name, instead of
        // failing later on a null view.
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_date)));
        }
        return new DateHeaderBinding((LinearLayout) rootView, dateText);
    }
}
