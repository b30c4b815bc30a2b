// Stand-in for the AppLovin SDK (not served here): called members only. This class carries the
// app's deferred steps that the callers post under this name.
package com.applovin.impl.sdk;

import android.content.Context;

import com.applovin.impl.t9_2;
import com.telrazo.presenters.IxdaTraWrapperPresenter;

import app.adsdk.AdSdkUtils;
import app.core7.DramaDataController;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.model.ProviderException;

/**
 * Deferred steps. Built with a presenter, context, drama id and episode it loads that episode's
 * play data in the background and hands it to the presenter's view on the main thread. The other
 * shapes (a purchase to cache, an ad impression, a play start) are logged.
 */
public final class z_2 implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("DeferredSteps");

    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int kind;

    public z_2(Object a, Object b, Object c, Object d, int kind) {
        this(a, b, c, d, null, kind);
    }

    public z_2(Object a, Object b, Object c, Object d, Object e) {
        this(a, b, c, d, e, 5);
    }

    public z_2(IxdaTraWrapperPresenter presenter, Context context, String dramaId, int epNumber) {
        this(presenter, context, dramaId, epNumber, null, 1);
    }

    public z_2(Object presenter, Object configBuilder, Object drama, int episode) {
        this(presenter, configBuilder, drama, episode, null, 2);
    }

    private z_2(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            IxdaTraWrapperPresenter presenter = (IxdaTraWrapperPresenter) a;
            Context context = (Context) b;
            String dramaId = (String) c;
            int epNumber = (Integer) d;
            try {
                DramaDataController.getInstance(context);
                AdSdkUtils playData = DramaDataController.getDramaPlayData(Math.max(1, epNumber), dramaId);
                AppContext.post(new t9_2(presenter, -1L, playData, 6));
            } catch (ProviderException exception) {
                IxdaTraWrapperPresenter.LOG.error("loadEpisode failed, epNumber: " + epNumber, exception);
            }
            return;
        }
        LOG.debug("==> deferred step " + kind + " for " + a);
    }
}
