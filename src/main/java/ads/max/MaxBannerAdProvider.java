/*
 * Creates Max banner views. createBanner checks for an ads config, a non-empty banner unit id, the
 * controller's load permission and AdDirector's banner rule for scene B_Test. Any failed check
 * calls BannerLoadCallback.onFailed and returns null. Otherwise it builds a MaxAdView, returns it
 * wrapped in a TypedWrapper, and posts the rest of the setup to the container view.
 */
package ads.max;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.applovin.impl.b9_2;
import com.applovin.mediation.ads.MaxAdView;

import java.util.UUID;

import ads.director.AdDirector;
import app.ads4.AdLoader;
import app.ads4.AdsConfig;
import app.ads4.BannerAdHandle;
import app.ads4.BannerFactory;
import app.banner.BannerLoadCallback;
import banner.BannerConfig;
import app.lifecycle.AppLogger2;
import ns.TypedWrapper;

public final class MaxBannerAdProvider implements BannerFactory {
    public static final AppLogger2 logger = new AppLogger2("MaxBannerAdProvider");

    public final Context context;
    public final AdLoader config;
    /**
     * Random for each provider instance; MaxBannerAdListener reads it whenever it dispatches an
     * event.
     */
    public String sessionId;

    public MaxBannerAdProvider(Context context) {
        this.sessionId = UUID.randomUUID().toString();
        this.context = context.getApplicationContext();
        this.config = AdLoader.getInstance();
    }

    @Override
    public final BannerAdHandle createBanner(Context context, ViewGroup viewGroup, BannerConfig iAdLoadCallback) {
        AdsConfig adsConfig = this.config.adsConfig;
        if (adsConfig == null) {
            BannerLoadCallback.onFailed();
            return null;
        }

        String adUnitId = adsConfig.bannerAdUnitId;
        if (TextUtils.isEmpty(adUnitId)) {
            logger.debug("BannerAdUnitId is empty, do not load");
            BannerLoadCallback.onFailed();
            return null;
        }
        // This check comes before AdDirector, so a disallowed load fails without consulting the
        // show rule.
        if (!this.config.controller.shouldLoadAd()) {
            logger.debug("Skip showAd, should not load");
            BannerLoadCallback.onFailed();
            return null;
        }
        if (!AdDirector.shouldShowAd((Application) this.config.controller.application, 3, "B_Test")) {
            logger.debug("Skip showAd, should not show");
            BannerLoadCallback.onFailed();
            return null;
        }

        MaxAdView maxAdView = new MaxAdView(adUnitId, context);
        TypedWrapper ownerAdWrapper = new TypedWrapper(maxAdView, 12);
        // Posting to viewGroup defers the rest of the setup to the view's message queue, so the
        // wrapper is returned before that work runs.
        viewGroup.post(new b9_2(this, maxAdView, iAdLoadCallback, viewGroup, context, 8));
        return ownerAdWrapper;
    }
}
