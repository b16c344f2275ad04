/*
 * Supplies MediaFragment with three values: the photo page's id from Nknet914AlbumFragment, the
 * image folder that StorageUtil gives for this context, and the image MIME filter.
 */
package core.app.ui.fragment.album;

import com.CalriLor.app.ui.home.Nknet914AlbumFragment;

import java.io.File;

import player.core.storage.StorageUtil;

/** The album's photo page: the snapshots that live view, playback and cloud clips save. */
public class PhotoFragment extends MediaFragment {
    @Override
    protected int page() {
        return Nknet914AlbumFragment.PAGE_PHOTO;
    }

    /**
     * requireContext throws while the fragment is detached, so the folder can only be asked for
     * once it is attached.
     */
    @Override
    protected File folder() {
        return StorageUtil.getImageDir(requireContext());
    }

    @Override
    protected String mimeType() {
        return "image/*";
    }
}
