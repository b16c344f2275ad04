/*
 * Supplies MediaFragment with three values: the record page's id from Nknet914AlbumFragment, the
 * video folder StorageUtil gives for this context, and a video MIME filter, in the same way as
 * PhotoFragment.
 */
package core.app.ui.fragment.album;

import com.CalriLor.app.ui.home.Nknet914AlbumFragment;

import java.io.File;

import player.core.storage.StorageUtil;

/** The album's record page: the recordings that live view, playback and cloud clips save. */
public class RecordFragment extends MediaFragment {
    @Override
    protected int page() {
        return Nknet914AlbumFragment.PAGE_RECORD;
    }

    /**
     * As in PhotoFragment, this needs the fragment attached, since requireContext throws
     * otherwise.
     */
    @Override
    protected File folder() {
        return StorageUtil.getVideoDir(requireContext());
    }

    @Override
    protected String mimeType() {
        return "video/*";
    }
}
