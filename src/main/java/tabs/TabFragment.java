package tabs;

import app.tabs.TabPageFragment;

/** A main-screen tab page; selected tells whether its tab is the current one. */
public class TabFragment extends TabPageFragment {
    public boolean selected;

    @Override
    public void onActive() {
        selected = true;
    }

    @Override
    public void onDeActive() {
        selected = false;
    }
}
