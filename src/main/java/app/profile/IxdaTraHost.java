package app.profile;

import androidx.fragment.app.Fragment;

/** A tab fragment that hosts drama pagers; tabSelected is set while its tab is shown. */
public abstract class IxdaTraHost extends Fragment {
    public boolean tabSelected;
}
