package core.app.ui.fragment.album;

import androidx.fragment.app.Fragment;

/** The album's record page; its file list comes with the cloud-and-album issue. */
public class RecordFragment extends Fragment {
}
