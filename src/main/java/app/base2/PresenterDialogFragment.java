/*
 * Base for CommonDialogFragment subclasses that ties an a_2 holder to the fragment lifecycle. A
 * bundle stored under "presenter_state" is handed to b0 on recreation, ahead of Z receiving this
 * view. That bundle comes from c0 at save time. a0 learns at destruction whether the fragment is
 * being removed. onSaveInstanceState, onStart and onStop are final here.
 */
package app.base2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.common.CommonDialogFragment;

import mvp.Presenter;

import com.facebook.applinks.a_2;

import lottie.cache.NotificationContextHolder;

public abstract class PresenterDialogFragment<P extends Presenter> extends CommonDialogFragment implements PresenterView {

    public final a_2 presenter = new a_2(NotificationContextHolder.presenterFactoryFor(getClass()), 29);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_2 presenter = this.presenter;

        // Skipped on a fresh start, when no saved state exists.
        if (savedInstanceState != null) {
            presenter.b0(savedInstanceState.getBundle("presenter_state"));
        }
        presenter.Z(this);
    }

    @Override
    public void onDestroy() {
        a_2 presenter = this.presenter;
        boolean isRemoving = this.isRemoving();
        // isRemoving() is read before super.onDestroy() runs.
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
