package core.app.ui.fragment.album;

import androidx.fragment.app.Fragment;

/** The album's photo page; its file list comes with the cloud-and-album issue. */
public class PhotoFragment extends Fragment {
}
