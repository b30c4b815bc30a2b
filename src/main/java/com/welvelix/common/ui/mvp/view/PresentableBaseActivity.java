/*
 * Binds a presenter to this activity's lifecycle through a PresenterHelper that the constructor
 * builds from a factory keyed on the concrete subclass. onCreate restores saved presenter state
 * and then binds this view. onSaveInstanceState stores that state under the same bundle key, and
 * onDestroy passes isFinishing to the helper before the superclass teardown.
 */
package com.welvelix.common.ui.mvp.view;

import presenter.Presenter;

import mvp.PresenterHelper;
import mvp.Presentable;

import android.os.Bundle;

import com.welvelix.common.ui.activity.WithProgressDialogActivity;

import factory.ViewPresenterFactory;

/**
 * Base activity for introducing MVP architecture.
 */
public abstract class PresentableBaseActivity<P extends Presenter> extends WithProgressDialogActivity implements Presentable {

    public final PresenterHelper<P> presenterDelegate;

    public PresentableBaseActivity() {
        super();
        presenterDelegate = new PresenterHelper(ViewPresenterFactory.forClass(getClass()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // attach view
        if (savedInstanceState != null) {
            // Restoring before bindView puts the saved state in place by the time the view
            // attaches; a first launch has no bundle, so nothing is restored.
            presenterDelegate.restoreState(savedInstanceState.getBundle("presenter_state"));
        }
        presenterDelegate.bindView(this);
    }

    @Override
    public void onDestroy() {
        presenterDelegate.destroy(isFinishing());
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("presenter_state", presenterDelegate.saveState());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
