/*
 * Inflates the unknown-sources prompt and binds its cancel and settings texts. inflate checks
 * three text views in order, details first. It throws a NullPointerException naming the first ID
 * it cannot find.
 */
package app.binding;

import android.view.View;

import com.ShareAt.R;

public final class UnknownSourceBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView cancelText;
    public final android.widget.TextView settingsText;
    public UnknownSourceBinding(android.widget.LinearLayout rootLayout, android.widget.TextView unknownSourceDetailsText, android.widget.TextView cancelText, android.widget.TextView settingsText) {
        this.rootLayout = rootLayout;
        this.cancelText = cancelText;
        this.settingsText = settingsText;
    }
    
    public static UnknownSourceBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, the LinearLayout root comes back unattached for a dialog or
        // container to host.
        final View rootView = inflater.inflate(R.layout.view_permission_unkown_source, null, false);
        // id is reassigned before each find, so the message after a null names that view; for
        // example, if tv_us_settings is absent after two successful finds, its ID is reported.
        int id = R.id.tv_details;
        android.widget.TextView unknownSourceDetailsText = rootView.findViewById(id);
        if (unknownSourceDetailsText != null) {
            id = R.id.tv_us_cancel;
            android.widget.TextView cancelText = rootView.findViewById(id);
            if (cancelText != null) {
                id = R.id.tv_us_settings;
                android.widget.TextView settingsText = rootView.findViewById(id);
                if (settingsText != null) {
                    return new UnknownSourceBinding((android.widget.LinearLayout) rootView, unknownSourceDetailsText, cancelText, settingsText);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
