/*
 * Forwards a photo click to SenderMainActivity.select. The cast requires the fragment to be
 * attached to a SenderMainActivity when the click arrives.
 */
package app.files;

import com.ShareAt.ui.SenderMainActivity;

import app.model.FileItem;
import app.util.ItemListener;

/**
 * A click on a photo selects or unselects it.
 */
public class PhotoSelectListener implements ItemListener {
    public final PhotosFragment fragment;

    public PhotoSelectListener(PhotosFragment photosFragment) {
        this.fragment = photosFragment;
    }

    @Override
    public void onItemClick(FileItem item) {
        ((SenderMainActivity) fragment.getActivity()).select(item);
    }
}
