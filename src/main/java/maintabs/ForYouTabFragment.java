package maintabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.drama.ui.ViewPagerForYouFragment;
import one.drama.shorts.R;
import tabs.TabFragment;

/** The For You tab: its page holds the For You pager. */
public class ForYouTabFragment extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_for_you, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.fl_for_you_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_for_you_container, new ViewPagerForYouFragment())
                    .commitNow();
        }
    }
}
