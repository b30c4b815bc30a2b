package app.holder;

import android.graphics.Bitmap;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.ads.listener.AppOpenAdCallback;
import app.ads4.AdShowCallback;

/**
 * Two uses share this holder. Built with (kind, flag) it carries the texts of a drama notification.
 * Built with (owner, scene, callback, impressionId, extra, kind) it is the show listener of one
 * full-screen show (app-open, or the MAX interstitial with kind 10) and forwards each show event
 * to the app's callback.
 */
public final class ConnectionHolder implements MaxAdListener {
    public final int kind;
    public final boolean flag;
    public final Object owner;
    public final String scene;
    public final Object callback;
    public final String impressionId;
    public final Object extras;

    public Object dramaId;
    public Object title;
    public Object content;
    public Object buttonText;
    public Bitmap cover;

    public ConnectionHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.owner = null;
        this.scene = null;
        this.callback = null;
        this.impressionId = null;
        this.extras = null;
    }

    public ConnectionHolder(Object owner, String scene, Object callback, String impressionId, Object extra, int kind) {
        this.kind = kind;
        this.flag = false;
        this.owner = owner;
        this.scene = scene;
        this.callback = callback;
        this.impressionId = impressionId;
        this.extras = extra;
    }

    public void onShown() {
        if (callback instanceof AppOpenAdCallback) {
            ((AppOpenAdCallback) callback).onAdShowed();
        }
    }

    public void onShowFailed() {
        if (callback instanceof AppOpenAdCallback) {
            ((AppOpenAdCallback) callback).onAdFailedToShow();
        } else if (callback instanceof AdShowCallback) {
            ((AdShowCallback) callback).onAdFailedToShow();
        }
    }

    public void notifyAdClosed() {
        if (callback instanceof AppOpenAdCallback) {
            ((AppOpenAdCallback) callback).onAdDismissed();
        }
    }

    /** The app-open callback takes no click; a click changes nothing in the show flow. */
    public void notifyAdClicked() {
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
        onShown();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        onShowFailed();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        notifyAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        notifyAdClicked();
    }
}
