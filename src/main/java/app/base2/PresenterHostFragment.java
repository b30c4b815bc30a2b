/*
 * TabPageFragment subclass that wires an a_2 holder into the lifecycle. On recreation it passes
 * the "presenter_state" bundle to b0, then hands this view to Z. When state is saved, c0's bundle
 * goes into the outgoing state under the same key. When destroyed, a0 gets the isRemoving() flag.
 * Only onCreate can be overridden further.
 */
package app.base2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mvp.Presenter;

import app.tabs.TabPageFragment;

import com.facebook.applinks.a_2;

import lottie.cache.NotificationContextHolder;

public abstract class PresenterHostFragment<P extends Presenter> extends TabPageFragment implements PresenterView {

    /**
     * Uses the factory that presenterFactoryFor returns for the runtime subclass.
     */
    public final a_2 presenter = new a_2(NotificationContextHolder.presenterFactoryFor(getClass()), 29);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
