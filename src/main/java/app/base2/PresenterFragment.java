/*
 * Plain-fragment version of the same lifecycle wiring: one a_2 per instance, built from the
 * factory for the concrete subclass. b0 receives the "presenter_state" bundle on recreation,
 * before Z gets this view. c0's bundle is written back under that key when state is saved. Every
 * lifecycle override except onCreate is final.
 */
package app.base2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import mvp.Presenter;

import app.ui.BaseFragment;

import com.facebook.applinks.a_2;

import lottie.cache.NotificationContextHolder;

public abstract class PresenterFragment<P extends Presenter> extends BaseFragment implements PresenterView {

    public final a_2 presenter = new a_2(NotificationContextHolder.presenterFactoryFor(getClass()), 29);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_2 presenter = this.presenter;

        if (savedInstanceState != null) {
            presenter.b0(savedInstanceState.getBundle("presenter_state"));
        }
        presenter.Z(this);
    }

    @Override
    public final void onDestroy() {
        a_2 presenter = this.presenter;
        // Passed to a0 before the superclass tears down.
        boolean isRemoving = this.isRemoving();
        presenter.a0(isRemoving);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle presenterState = this.presenter.c0();
        outState.putBundle("presenter_state", presenterState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        a_2 presenter = this.presenter;

        Object value = presenter.d;

    }

    @Override
    public final void onStop() {
        a_2 presenter = this.presenter;
        Object value = presenter.d;
        super.onStop();
    }
}
