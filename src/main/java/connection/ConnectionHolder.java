package connection;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Map;

import app.ads4.AdShowCallback;

/**
 * Process-wide holder of the connection settings: cache folder, bound service and the last report
 * made. Built with (owner, callback, scene, impressionId, extras, kind) it is instead the show
 * listener of one full-screen ad show (kind 10: a MAX interstitial) and tells the callback when
 * the show fails.
 */
public final class ConnectionHolder implements MaxAdListener {
    private static volatile ConnectionHolder instance;

    public Object cacheDir;
    public Object service;
    public Map<?, ?> lastParams;
    public long lastReportTime;

    public final Object owner;
    public final Object callback;
    public final String scene;
    public final String impressionId;
    public final Object extras;
    public final int kind;

    public ConnectionHolder() {
        this(null, null, null, null, null, 0);
    }

    public ConnectionHolder(Object owner, Object callback, String scene, String impressionId, Object extras, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.scene = scene;
        this.impressionId = impressionId;
        this.extras = extras;
        this.kind = kind;
    }

    public static ConnectionHolder getInstance() {
        if (instance == null) {
            synchronized (ConnectionHolder.class) {
                if (instance == null) {
                    instance = new ConnectionHolder();
                }
            }
        }
        return instance;
    }

    /** Records the parameters of a report and when it was made. */
    public synchronized void report(Map<?, ?> params, long time) {
        lastParams = params;
        lastReportTime = time;
    }

    /** Load events go to the provider's own load listener, not to this show listener. */
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (callback instanceof AdShowCallback) {
            ((AdShowCallback) callback).onAdFailedToShow();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }
}
