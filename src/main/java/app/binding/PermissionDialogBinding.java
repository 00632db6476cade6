/*
 * Inflates the permission dialog and binds its allow and cancel texts, permission image, location
 * panel, and description and storage texts. inflate looks up ten child views in a fixed nested
 * order. All ten must be present before the constructor runs. The first one missing stops the
 * chain, and its ID is named in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.ShareAt.R;

public final class PermissionDialogBinding {
    public final android.widget.RelativeLayout rootLayout;
    public final TextView allowButton;
    public final android.widget.TextView cancelButton;
    public final android.widget.ImageView permissionImage;
    public final android.widget.LinearLayout locationPermissionLayout;
    public final TextView descriptionText;
    public final android.widget.TextView storageText;
    public PermissionDialogBinding(android.widget.RelativeLayout rootLayout, androidx.cardview.widget.CardView cardDownload, TextView allowButton, android.widget.TextView cancelButton, android.widget.ImageView locationImage, android.widget.ImageView permissionImage, android.widget.LinearLayout contentLayout, android.widget.LinearLayout locationPermissionLayout, android.widget.LinearLayout storagePermissionLayout, TextView descriptionText, android.widget.TextView storageText) {
        this.rootLayout = rootLayout;
        this.allowButton = allowButton;
        this.cancelButton = cancelButton;
        this.permissionImage = permissionImage;
        this.locationPermissionLayout = locationPermissionLayout;
        this.descriptionText = descriptionText;
        this.storageText = storageText;
    }
    
    public static PermissionDialogBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the RelativeLayout root's XML layout params are not applied; whatever
        // shows the dialog supplies the container.
        final View rootView = inflater.inflate(R.layout.dailog_pemission, null, false);
        // id is overwritten before each lookup, so when a find returns null it still holds that
        // view's ID for the message at the end.
        int id = R.id.card_download;
        androidx.cardview.widget.CardView cardDownload = rootView.findViewById(id);
        if (cardDownload != null) {
            // The allow and cancel controls are TextView objects, not Button, so callers attach
            // click listeners to text views.
            id = R.id.dialog_permission_allow;
            TextView allowButton = rootView.findViewById(id);
            if (allowButton != null) {
                id = R.id.dialog_permission_cancle;
                TextView cancelButton = rootView.findViewById(id);
                if (cancelButton != null) {
                    id = R.id.img_location;
                    android.widget.ImageView locationImage = rootView.findViewById(id);
                    if (locationImage != null) {
                        id = R.id.img_permission;
                        android.widget.ImageView permissionImage = rootView.findViewById(id);
                        if (permissionImage != null) {
                            id = R.id.ly;
                            android.widget.LinearLayout contentLayout = rootView.findViewById(id);
                            if (contentLayout != null) {
                                id = R.id.ly_location_permission;
                                android.widget.LinearLayout locationPermissionLayout = rootView.findViewById(id);
                                if (locationPermissionLayout != null) {
                                    id = R.id.ly_storage_permission;
                                    android.widget.LinearLayout storagePermissionLayout = rootView.findViewById(id);
                                    if (storagePermissionLayout != null) {
                                        id = R.id.txt_permission_desc;
                                        TextView descriptionText = rootView.findViewById(id);
                                        if (descriptionText != null) {
                                            id = R.id.txt_permission_storage;
                                            android.widget.TextView storageText = rootView.findViewById(id);
                                            if (storageText != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root must be a RelativeLayout or this cast throws
                                                // ClassCastException.
                                                return new PermissionDialogBinding((android.widget.RelativeLayout) rootView, cardDownload, allowButton, cancelButton, locationImage, permissionImage, contentLayout, locationPermissionLayout, storagePermissionLayout, descriptionText, storageText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here; for example, if only txt_permission_storage is
        // absent, the nine earlier finds pass and the message names that last ID.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
