package app.ads4;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Stack;

import adload.LoadError;
import app.adapter.DelegateAdapter;
import app.lifecycle.AppLogger2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * A holder of one, two or three values whose meaning is set by the kind it was made with. The
 * shared instance holds the two stacks of native presenters that wait for an ad (primary:
 * native, secondary: full-screen native). Kind 12 is the load listener of a Max app open ad:
 * primary is the loader, secondary the callback told of the result.
 */
public final class MultiTypeHolder implements MaxAdListener {
    public static final AppLogger2 LOG = new AppLogger2("MultiTypeHolder");
    private static volatile MultiTypeHolder instance;

    public Object primary;
    public Object secondary;
    public Object second;
    public Object handler;
    public boolean flag;
    public final int kind;

    public MultiTypeHolder(int kind) {
        this.kind = kind;
    }

    public MultiTypeHolder(Object primary, Object secondary) {
        this(primary, secondary, false, 0);
    }

    public MultiTypeHolder(Object primary, Object secondary, Object second) {
        this(primary, secondary, false, 0);
        this.second = second;
    }

    public MultiTypeHolder(Object primary, Object secondary, boolean flag, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.second = secondary;
        this.flag = flag;
        this.kind = kind;
    }

    public MultiTypeHolder(Handler handler, Object listener) {
        this(handler, listener, false, 0);
        this.handler = handler;
    }

    public static MultiTypeHolder getInstance() {
        if (instance == null) {
            synchronized (MultiTypeHolder.class) {
                if (instance == null) {
                    instance = new MultiTypeHolder(new Stack(), new Stack(), false, 0);
                }
            }
        }
        return instance;
    }

    /** Queues work on the held queue (a ValueQueue-like holder list). */
    public void enqueueWork(Object work, int type) {
        if (!(primary instanceof java.util.List)) {
            primary = new java.util.ArrayList();
        }
        ((java.util.List) primary).add(work);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (kind == 12) {
            ads.max.MaxAppOpenAdLoader loader = (ads.max.MaxAppOpenAdLoader) primary;
            loader.loadedAt = SystemClock.elapsedRealtime();
            ((DelegateAdapter) secondary).onLoadSuccess(ad == null ? null : ad.getAdUnitId(), null);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (kind == 12) {
            LOG.error("==> onAdLoadFailed, adUnitId: " + adUnitId + ", error: " + error, null);
            ((DelegateAdapter) secondary).onLoadError(new LoadError(error == null ? -1 : error.getCode(), error == null ? null : error.getMessage()));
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
