/*
 * Loads and shows Max app-open ads, keeping one MaxAppOpenAd at a time. load builds a fresh ad
 * with a MultiTypeHolder listener for load results. show swaps in an AdShowListener, passes the
 * scene, impression id and any revenue extras as local parameters, and sets a revenue listener
 * before showing. isAdAvailable gates both methods.
 */
package ads.max;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.adapter.DelegateAdapter;
import app.ads4.MultiTypeHolder;
import app.ads4.TaggedHolder;
import app.core.shared.AdShowListener;
import app.holder.ConnectionHolder;
import app.lifecycle.AppLogger2;

public final class MaxAppOpenAdLoader implements AppOpenAdLoader {
    public static final AppLogger2 logger = new AppLogger2("MaxAppOpenAdLoader");

    public final Context context;
    /**
     * Set by AppOpenAdProvider just before it picks this loader for a show.
     */
    public LayerBlock callback;
    public long loadedAt = 0;

    public MaxAppOpenAd appOpenAd;

    public MaxAppOpenAdLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void load(String str, DelegateAdapter delegateAdapter) {
        if (isAdAvailable()) {
            logger.debug("Skip loading, already loaded");
            delegateAdapter.onAlreadyLoaded();
            return;
        }

        // When present, the held activity must be a ThemedBaseActivity, or the cast throws; when
        // it is absent, the constructor's context is used.
        Context context2 = (ThemedBaseActivity) TaggedHolder.getInstance().heldActivity;
        if (context2 == null) {
            logger.debug("HeldActivity is empty, use app context as context to create MaxAppOpenAd");
            context2 = this.context;
        }

        MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(str, context2);
        // Each load replaces the previous ad object, even one that is not ready yet.
        this.appOpenAd = maxAppOpenAd;
        maxAppOpenAd.setListener(new MultiTypeHolder(this, delegateAdapter, false, 12));
        this.appOpenAd.loadAd();
    }

    @Override
    public final void show(Activity activity, String scene, String impressionId, ConnectionHolder connectionHolder) {
        logger.debug("==> showAd, activity: " + activity + ", scene: " + scene);
        if (!isAdAvailable()) {
            logger.error("AppOpen Ad is not ready, fail to show", null);
            connectionHolder.onShowFailed();
            return;
        }

        MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
        if (maxAppOpenAd == null) {
            logger.error("mMaxAppOpenAd is null, should not be here", null);
            connectionHolder.onShowFailed();
            return;
        }

        // This replaces the load listener, so events after this call go to the show listener.
        maxAppOpenAd.setListener(new AdShowListener(this, scene, connectionHolder, false, 16));
        this.appOpenAd.setLocalExtraParameter("scene", scene);
        this.appOpenAd.setLocalExtraParameter("impression_id", impressionId);

        Bundle extras = (Bundle) connectionHolder.extras;
        // Empty extras are not sent, so the revenue path sees no ad_revenue_extra at all rather
        // than an empty bundle.
        if (extras != null && !extras.isEmpty()) {
            this.appOpenAd.setLocalExtraParameter("ad_revenue_extra", extras);
        }

        this.appOpenAd.setRevenueListener(new com.unity3d.services.core.webview.b_2(this, 29));
        this.appOpenAd.showAd();
    }

    public final boolean isAdAvailable() {
        MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
        // Needs an ad object, the SDK's own ready flag, and a load less than four hours
        // (14,400,000 ms) old.
        return maxAppOpenAd != null && maxAppOpenAd.isReady() && ((SystemClock.elapsedRealtime() - this.loadedAt) < 14400000);
    }
}
