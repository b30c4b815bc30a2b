/*
 * Runnable that applies a loaded drama and its dub settings to the activity, then builds the views
 * from that drama.
 */
package app.dispatch4;

import com.telrazo.activities.DramaPlayActivity;

import app.model.DramaItem;

public final class DramaPlayStateUpdater implements Runnable {
    public final DramaPlayActivity activity;
    public final DramaItem playItem;
    public final com.google.ads.mediation.chartboost.k_2 adListener;
    public final boolean keepOn;
    public final boolean autoPlay;

    public DramaPlayStateUpdater(DramaPlayActivity activity, DramaItem result, com.google.ads.mediation.chartboost.k_2 adListener, boolean keepOn, boolean autoPlay) {
        this.activity = activity;
        this.playItem = result;
        this.adListener = adListener;
        this.keepOn = keepOn;
        this.autoPlay = autoPlay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DramaItem result = this.playItem;
        DramaPlayActivity activity = this.activity;
        // Results that arrive after the activity is finishing or destroyed are dropped, so no
        // fields are written and no views are built.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // All four fields are assigned before setupDramaViews. adListener goes to dubConfig,
        // keepOn to isShowingDubbed, and autoPlay to dubToggleEnabled.
        activity.drama = result;
        activity.dubConfig = this.adListener;
        activity.dubbed = this.keepOn;
        activity.dubToggleEnabled = this.autoPlay;
        activity.setupDramaViews(result);
    }
}
