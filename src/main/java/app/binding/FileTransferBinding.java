/*
 * Inflates the file-transfer row layout and binds its icon, progress bar and four text views into
 * final fields. The static inflate method is the entry point. It inflates without attaching, adds
 * the root to the parent when asked, then finds each child by ID in a fixed order. The first
 * lookup that returns null ends the chain, and its ID is named in the thrown exception. A layout
 * missing several views therefore reports only the earliest one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ShareAt.R;

public final class FileTransferBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView fileIcon;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView fileNameText;
    public final android.widget.TextView fileSizeText;
    public final android.widget.TextView fileStatusText;
    public final android.widget.TextView installText;
    public FileTransferBinding(android.widget.LinearLayout rootLayout, android.widget.ImageView fileIcon, android.widget.ProgressBar progressBar, android.widget.TextView fileNameText, android.widget.TextView fileSizeText, android.widget.TextView fileStatusText, android.widget.TextView installText) {
        this.rootLayout = rootLayout;
        this.fileIcon = fileIcon;
        this.progressBar = progressBar;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
        this.fileStatusText = fileStatusText;
        this.installText = installText;
    }
    
    /**
     * Inflating with attach set to false and then calling addView keeps attachment under the
     * caller's flag; when attachToParent is true, parent must be non-null or addView throws.
     */
    public static FileTransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View rootView = inflater.inflate(R.layout.view_file_tranfer, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id always holds the ID of the lookup in progress, so after any null result it still
        // names the missing view for the message at the end.
        int id = R.id.img_file_icon;
        ImageView fileIcon = rootView.findViewById(id);
        if (fileIcon != null) {
            id = R.id.progressBar2;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar != null) {
                id = R.id.tv_file_name;
                TextView fileNameText = rootView.findViewById(id);
                if (fileNameText != null) {
                    id = R.id.tv_file_size;
                    TextView fileSizeText = rootView.findViewById(id);
                    if (fileSizeText != null) {
                        id = R.id.tv_file_status;
                        TextView fileStatusText = rootView.findViewById(id);
                        if (fileStatusText != null) {
                            id = R.id.tv_install_app;
                            TextView installText = rootView.findViewById(id);
                            if (installText != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return new FileTransferBinding((LinearLayout) rootView, fileIcon, progressBar, fileNameText, fileSizeText, fileStatusText, installText);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the numeric ID into its resource
        // name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
