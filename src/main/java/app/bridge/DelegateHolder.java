package app.bridge;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import app.ads4.TaggedHolder;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.misc.DispatchHolder;
import appcontext.AppContextHolder;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import common.TabActivityMeta;

/**
 * Hands results back to its target: to an ad preloader (load failures, also told to its callback),
 * or, as the load listener of a Max interstitial, to its provider. The shared instance holds the app's required delegate.
 * Made with the main activity as target, it describes that activity's tabs.
 */
public final class DelegateHolder extends TabActivityMeta implements MaxAdListener {
    public static final AppLogger2 LOG = new AppLogger2("DelegateHolder");
    private static volatile DelegateHolder instance;

    public final Object target;
    public TaggedHolder requiredDelegate;

    public DelegateHolder(Object target) {
        super(target);
        this.target = target;
    }

    /** As the tab descriptor of a tabbed screen, the target is that screen's activity. */
    @Override
    public Context getContext() {
        return (Context) target;
    }

    public static DelegateHolder getInstance() {
        if (instance == null) {
            synchronized (DelegateHolder.class) {
                if (instance == null) {
                    instance = new DelegateHolder(null);
                }
            }
        }
        return instance;
    }

    public void setRequiredDelegate(TaggedHolder delegate) {
        this.requiredDelegate = delegate;
    }

    /**
     * The app's delegate: it holds the application, which the permission guides name the app by.
     * Made from the application the first time it is asked for.
     */
    public TaggedHolder getRequiredDelegate() {
        if (requiredDelegate == null) {
            Application application = (Application) AppContext.context.getApplicationContext();
            requiredDelegate = new TaggedHolder(new DispatchHolder(application, 0), new AppContextHolder(application));
        }
        return requiredDelegate;
    }

    /** A load of the preloader failed with the SDK's error: the preloader retries, its callback is told. */
    public void onPreloadFailed(Object error) {
        onLoadFailed(error);
        if (target instanceof preload.AdPreloader && error instanceof app.adnetwork.ListenerHolder) {
            preload.AdPreloader preloader = (preload.AdPreloader) target;
            app.adnetwork.ListenerHolder holder = (app.adnetwork.ListenerHolder) error;
            if (preloader.loader != null && !preloader.destroyed) {
                preloader.loader.onAdFailedToPreload(preloader.preloadId, new errors.AdError(holder.code, holder.message));
            }
        }
    }

    public void onLoadFailed(Object error) {
        if (target instanceof preload.AdPreloader) {
            ((preload.AdPreloader) target).onLoadFailed(error instanceof Throwable ? (Throwable) error : new Exception(String.valueOf(error)));
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (target instanceof ads.max.MaxInterstitialAdProvider) {
            ads.max.MaxInterstitialAdProvider provider = (ads.max.MaxInterstitialAdProvider) target;
            provider.loadTime = SystemClock.elapsedRealtime();
            provider.retryPolicy.reset();
            if (provider.loadTrace != null) {
                provider.loadTrace.stop();
                provider.loadTrace = null;
            }
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        LOG.error("==> onAdLoadFailed, adUnitId: " + adUnitId + ", error: " + error, null);
        if (target instanceof ads.max.MaxInterstitialAdProvider) {
            ads.max.MaxInterstitialAdProvider provider = (ads.max.MaxInterstitialAdProvider) target;
            if (provider.loadTrace != null) {
                provider.loadTrace.stop();
                provider.loadTrace = null;
            }
        } else {
            onLoadFailed(error == null ? null : error.getMessage());
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
