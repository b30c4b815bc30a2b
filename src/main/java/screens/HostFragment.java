package screens;

import androidx.fragment.app.Fragment;

/**
 * A fragment that hosts work posted for it.
 */
public class HostFragment extends Fragment {
}
