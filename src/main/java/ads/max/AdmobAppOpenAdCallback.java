/*
 * Receives event callbacks from one shown Admob app-open ad and posts each one through
 * AppContext.post as a task that carries this callback and the show listener.
 * AdmobAppOpenAdLoader.show creates one of these for each show and binds the listener, unit id and
 * ad to it. The paid-event task also gets the ad and its value, while an impression is only
 * logged.
 */
package ads.max;

import app.dispatch2.DispatchTask;
import app.dispatch3.MultiTaskRunnable;
import app.holder.ConnectionHolder;
import app.lifecycle.AppContext;

import com.applovin.impl.h9_2;

public final class AdmobAppOpenAdCallback implements ok.b_2 {
    public final AdmobAppOpenAdLoader loader;
    public final ConnectionHolder listener;
    public final String adUnitId;
    public final ok.a_2 ad;

    public AdmobAppOpenAdCallback(AdmobAppOpenAdLoader loader, ConnectionHolder listener, String adUnitId, ok.a_2 ad) {
        this.loader = loader;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.ad = ad;
    }

    @Override
    public final void b() {
        ConnectionHolder listener = this.listener;
        AppContext.post(new DispatchTask(this, this.adUnitId, listener, 9));
    }

    @Override
    public final void f(qk.t_2 error) {
        ConnectionHolder listener = this.listener;
        AppContext.post(new DispatchTask(this, error, listener, 8));
    }

    @Override
    public final void i() {
        AppContext.post(new MultiTaskRunnable(12, this, this.listener));
    }

    @Override
    public final void j(qk.m_2 adValue) {
        // The paid-event value travels with the ad and the unit id, so the posted task has all
        // three together.
        AppContext.post(new h9_2(18, this, this.adUnitId, this.ad, adValue));
    }

    @Override
    public final void onAdClicked() {
        ConnectionHolder listener = this.listener;
        AppContext.post(new com.unity3d.services.banners.a_2(listener, 18));
    }

    @Override
    public final void onAdImpression() {
        AdmobAppOpenAdLoader.logger.debug("==> onAdImpression");
    }
}
