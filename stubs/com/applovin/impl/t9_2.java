// Stand-in for the AppLovin SDK (not served here): called members only. This class carries the
// app's deferred steps that the callers post under this name.
package com.applovin.impl;

import app.adsdk.AdSdkUtils;
import app.drama.ui.IxdaTraWrapperFragment;

import com.telrazo.presenters.IxdaTraWrapperPresenter;

/**
 * Hands loaded play data to the presenter's page on the main thread. Kind 7 carries the player
 * session generation it was loaded for, and is dropped once the page has moved to another one;
 * kind 6 has none and is always bound.
 */
public final class t9_2 implements Runnable {
    public final IxdaTraWrapperPresenter presenter;
    public final long generation;
    public final AdSdkUtils playData;
    public final int kind;

    public t9_2(IxdaTraWrapperPresenter presenter, long generation, AdSdkUtils playData, int kind) {
        this.presenter = presenter;
        this.generation = generation;
        this.playData = playData;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object view = presenter.view;
        if (!(view instanceof IxdaTraWrapperFragment) || playData == null) {
            return;
        }
        IxdaTraWrapperFragment fragment = (IxdaTraWrapperFragment) view;
        if (kind == 7 && generation != fragment.sessionCounter) {
            return;
        }
        fragment.bindEpisode(playData);
    }
}
