/*
 * Makes sure the shared ThemeManager singleton exists before any activity in this hierarchy runs
 * its parent onCreate, then hands off to the presenter base class.
 */
package com.welvelix.common.ui.activity;

import android.os.Bundle;
import android.util.SparseArray;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import java.util.ArrayList;

import presenter.BasePresenter;

import themes.ThemeManager;

public abstract class ThemedBaseActivity<P extends BasePresenter> extends PresentableBaseActivity<P> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lazily create the shared theme manager
        if (ThemeManager.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (ThemeManager.class) {
                if (ThemeManager.instance == null) {
                    ThemeManager themeManager = new ThemeManager(0);
                    new ArrayList<>();
                    new SparseArray<>();
                    ThemeManager.instance = themeManager;
                }
            }
        }
        // Runs only after ThemeManager.instance is set, so code in the parent onCreate finds it in
        // place.
        super.onCreate(savedInstanceState);
    }
}
