/*
 * Activity base for dialog-style screens. It turns off enter and exit transitions, fills the
 * window with a full-size FrameLayout whose clicks go to a ClickDispatcher, then calls
 * initDialogContent so subclasses can build their content. The theme resource id is fixed at 0.
 */
package com.welvelix.common.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import app.ui.click.ClickDispatcher;

import presenter.BasePresenter;

public abstract class DialogFragmentActivity<P extends BasePresenter> extends ThemedBaseActivity<P> {
    public static final int NO_ANIMATION = 0;

    @Override
    public final void finish() {
        super.finish();
        // Must come after super.finish so the exit transition is replaced with none.
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION);
    }

    @Override
    public final int getThemeResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the enter transition is also turned off.
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.setOnClickListener(new ClickDispatcher(this, 22));

        setContentView(frameLayout);
        // Runs after setContentView, so the container already exists when subclasses build their
        // content.
        initDialogContent();
    }

    public abstract void initDialogContent();
}
