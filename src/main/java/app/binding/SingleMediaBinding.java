/*
 * Inflates a media grid cell and binds its check mark, MyImageView thumbnail and duration text.
 * inflate finds three children by ID and throws on the first missing one. The holder field needs
 * no lookup of its own, so three finds are enough.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ShareAt.R;
import com.ShareAt.customView.MyImageView;

public final class SingleMediaBinding {
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView imgCheck;
    public final com.ShareAt.customView.MyImageView imgMedia;
    public final TextView tvDuration;
    public final android.widget.RelativeLayout mediaItemHolder;
    public SingleMediaBinding(android.widget.RelativeLayout rootLayout, android.widget.ImageView imgCheck, com.ShareAt.customView.MyImageView imgMedia, TextView tvDuration, android.widget.RelativeLayout mediaItemHolder) {
        this.rootLayout = rootLayout;
        this.imgCheck = imgCheck;
        this.imgMedia = imgMedia;
        this.tvDuration = tvDuration;
        this.mediaItemHolder = mediaItemHolder;
    }
    
    public static SingleMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done through addView so the flag is honored after inflation; parent must be
        // non-null when attachToParent is true.
        final View rootView = inflater.inflate(R.layout.view_single_media, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id keeps the current lookup's ID, so the exception after a null names the right view.
        int id = R.id.img_check;
        ImageView imgCheck = rootView.findViewById(id);
        if (imgCheck != null) {
            // The view found under iv_thumbnail is assigned to a MyImageView; if the layout holds
            // another type there, the generic findViewById result throws ClassCastException.
            id = R.id.iv_thumbnail;
            MyImageView imgMedia = rootView.findViewById(id);
            if (imgMedia != null) {
                id = R.id.tv_video_duration;
                TextView tvDuration = rootView.findViewById(id);
                if (tvDuration != null) {
                    // The root view also serves as the selection layout.
                    return new SingleMediaBinding((RelativeLayout) rootView, imgCheck, imgMedia, tvDuration, (RelativeLayout) rootView);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
