package mvp;

import android.os.Bundle;

import factory.ViewPresenterFactory;

// Owns a screen's presenter: makes it from the factory on first use, binds and unbinds the view,
// and saves and restores its state.
public final class PresenterHelper<P> {
    private static final String KEY_PRESENTER = "presenter";

    public final ViewPresenterFactory factory;
    private P presenter;
    private Bundle savedState;

    public PresenterHelper(ViewPresenterFactory factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (presenter == null && factory != null) {
            presenter = (P) factory.createPresenter();
            if (presenter instanceof BasePresenter) {
                ((BasePresenter<?>) presenter).onCreate(savedState == null ? null : savedState.getBundle(KEY_PRESENTER));
            }
            savedState = null;
        }
        return presenter;
    }

    // The short name some screens call it by.
    public P S() {
        return getPresenter();
    }

    public void restoreState(Bundle state) {
        if (presenter == null) {
            savedState = state;
        }
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        getPresenter();
        if (presenter instanceof BasePresenter) {
            Bundle presenterState = new Bundle();
            ((BasePresenter<?>) presenter).onSaveInstanceState(presenterState);
            state.putBundle(KEY_PRESENTER, presenterState);
        }
        return state;
    }

    public void bindView(Object view) {
        P p = getPresenter();
        if (p instanceof BasePresenter) {
            ((BasePresenter<?>) p).takeView(view);
        }
    }

    public void unbindView() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).dropView();
        }
    }

    // Unbinds the view; a finishing screen also destroys its presenter.
    public void destroy(boolean finishing) {
        unbindView();
        if (finishing && presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).onDestroy();
            presenter = null;
        }
    }
}
