/*
 * Dialog-fragment base that owns one a_2 holder and feeds it the fragment lifecycle. On creation
 * it hands over any bundle saved under "presenter_state", then passes this view to Z.
 * onSaveInstanceState writes c0's bundle back under that same key, and onDestroy tells a0 whether
 * the fragment is being removed. Subclasses cannot override onSaveInstanceState or onStop, because
 * both are final.
 */
package app.base2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mvp.Presenter;

import app.dialog.BaseDialogFragment;

import com.facebook.applinks.a_2;

import lottie.cache.NotificationContextHolder;

public abstract class PresenterBaseDialogFragment<P extends Presenter> extends BaseDialogFragment implements PresenterView {

    /**
     * Built per instance from the factory found for the runtime subclass, since getClass() returns
     * the concrete type.
     */
    public final a_2 presenter = new a_2(NotificationContextHolder.presenterFactoryFor(getClass()), 29);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_2 presenter = this.presenter;

        // The bundle is null on first creation, so b0 runs only when the fragment is being
        // recreated.
        if (savedInstanceState != null) {
            presenter.b0(savedInstanceState.getBundle("presenter_state"));
        }
        presenter.Z(this);
    }

    @Override
    public void onDestroy() {
        a_2 presenter = this.presenter;
        boolean isRemoving = this.isRemoving();
        presenter.a0(isRemoving);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        a_2 presenter = this.presenter;
        Bundle presenterState = presenter.c0();
        outState.putBundle("presenter_state", presenterState);
    }

    @Override
    public void onStart() {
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
