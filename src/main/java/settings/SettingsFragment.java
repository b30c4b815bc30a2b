package settings;


import androidx.fragment.app.Fragment;

// The settings screen.
public class SettingsFragment extends Fragment {
    public static final String logTag = "SettingsFragment";
}
