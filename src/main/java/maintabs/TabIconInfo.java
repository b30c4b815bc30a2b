package maintabs;

import com.telrazo.activities.MainActivity;
import one.drama.shorts.R;

/** The icon and title of one main tab: type 0 For You, 1 Home, 2 Profile. */
public class TabIconInfo {
    public final MainActivity activity;
    public final int type;

    public TabIconInfo(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public int getSelectedIcon() {
        switch (type) {
            case 0:
                return R.drawable.ic_tab_for_you_selected;
            case 1:
                return R.drawable.ic_tab_home_selected;
            default:
                return R.drawable.ic_tab_profile_selected;
        }
    }

    public int getUnselectedIcon() {
        switch (type) {
            case 0:
                return R.drawable.ic_tab_for_you;
            case 1:
                return R.drawable.ic_tab_home;
            default:
                return R.drawable.ic_tab_profile;
        }
    }
}
