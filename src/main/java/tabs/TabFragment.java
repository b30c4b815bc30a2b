package tabs;

import androidx.fragment.app.Fragment;

/** A main-screen tab page; selected tells whether its tab is the current one. */
public class TabFragment extends Fragment {
    public boolean selected;
}
