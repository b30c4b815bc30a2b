// Stand-in for an obfuscated runnable class of the ironSource SDK (not served here), as the app uses it: called members only.
package com.ironsource;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.IxdaTraWrapperPresenter;

import app.drama.ui.ViewPagerForYouFragment;

/**
 * Work posted to the main thread, by kind: 1 continues a pending episode switch whose
 * interstitial closed while the player was in the background; 2 finishes a scroll ad request
 * paused in the background; 5 reports a failed play data load of a generation.
 */
public final class yh_2 implements Runnable {
    public final Object a;
    public final long b;
    public final int c;

    public yh_2(Object a, long b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (c) {
            case 1:
                ((DramaPlayActivity) a).onCoreAdFinished(b, "resume");
                return;
            case 2:
                ((ViewPagerForYouFragment) a).finishScrollAdRequest(b, "resume");
                return;
            default:
                IxdaTraWrapperPresenter.LOG.debug("loadVisualDramaPlayData failed, generation: " + b);
        }
    }
}
