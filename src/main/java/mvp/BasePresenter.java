package mvp;

import android.os.Bundle;

import mvpview.PresenterView;

// Base of the presenters: holds the view while one is attached, and gives subclasses hooks for
// attach, detach, state and destruction.
public class BasePresenter<V> extends qt.a_2 implements Presenter {
    public V view;
    // The same view, under the name some screens read it by.
    public Object attachedView;

    // Called after the view is set.
    public void attach(PresenterView view) {
    }

    // The same hook for the screens whose view is a base.PresenterView.
    public void attach(base.PresenterView view) {
    }

    // The hook for the screens whose view is a views.PresenterView: sets the presenter up for
    // the screen's scene.
    public void initScene(views.PresenterView view) {
    }

    // Called when a view is taken, before attach.
    public void onTakeView(app.base2.MvpView view) {
    }

    // Called before the view is dropped.
    public void detach() {
    }

    public void onCreate(Bundle savedState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @SuppressWarnings("unchecked")
    public final void takeView(Object view) {
        this.view = (V) view;
        this.attachedView = view;
        if (view instanceof app.base2.MvpView) {
            onTakeView((app.base2.MvpView) view);
        }
        if (view instanceof PresenterView) {
            attach((PresenterView) view);
        }
        if (view instanceof base.PresenterView) {
            attach((base.PresenterView) view);
        }
        if (view instanceof views.PresenterView) {
            initScene((views.PresenterView) view);
        }
    }

    public final void dropView() {
        detach();
        this.view = null;
        this.attachedView = null;
    }

    public V getView() {
        return view;
    }

    // The fragment delegate's names for taking and dropping the view.
    @Override
    public void a() {
        dropView();
    }

    @Override
    public void b(Object view) {
        takeView(view);
    }
}
