/*
 * Base fragment for tab pages. It reads its tag and position from the arguments that
 * TabPagerAdapter.c puts in. Once its view exists, it tells the host's TabController through a
 * task posted to the main-thread handler.
 */
package app.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dispatch4.PauseTask;
import app.ui.BaseFragment;

import com.welvelix.common.ui.activity.BaseActivity;

public class TabPageFragment extends BaseFragment {
    public int position;
    public String tag;

    /**
     * Empty hooks that subclasses override to react when the page becomes active or inactive.
     */
    public void onActive() {
    }

    public void onDeActive() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must be present, so instances have to come from TabPagerAdapter.c. Without
        // arguments, getArguments() is null and this line throws.
        this.tag = getArguments().getString("FragmentTag");
        this.position = getArguments().getInt("FragmentPosition");
    }

    @Override // app.ui.BaseFragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            TabController tabDelegate = baseActivity.getTabDelegate();
            int i = this.position;
            // Throws NullPointerException at this point if the activity returns no tab controller.
            tabDelegate.getClass();
            TabController.logger.debug("==> onTabFragmentReady, " + getClass().getSimpleName() + ", position: " + i);
            // Posting defers the readiness notice until the current main-thread message ends,
            // instead of running it inside view creation.
            tabDelegate.handler.post(new PauseTask(23, tabDelegate, this));
            return;
        }
        throw new IllegalStateException("The hosting activity must be ThinkTabActivity!");
    }
}
