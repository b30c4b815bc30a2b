package app.profile;

import android.os.Bundle;

import app.tabs.TabPageFragment;
import factory.ViewPresenterFactory;
import mvp.PresenterHelper;

/**
 * A tab page with a presenter: the presenter class comes from the fragment's presenter-binding
 * annotation, and its state is saved and restored under "presenter_state".
 */
public abstract class BaseMvpFragment<P> extends TabPageFragment {
    public final PresenterHelper presenterDelegate;

    public BaseMvpFragment() {
        presenterDelegate = new PresenterHelper(ViewPresenterFactory.forClass(getClass()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            presenterDelegate.restoreState(savedInstanceState.getBundle("presenter_state"));
        }
        presenterDelegate.bindView(this);
    }

    @Override
    public void onDestroy() {
        presenterDelegate.destroy(isRemoving());
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("presenter_state", presenterDelegate.saveState());
    }
}
