package app.core.shared;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.holder.ConnectionHolder;

/**
 * Show listener of an app-open ad for one scene; kind selects the owner's handling. Kind 16 is
 * the MAX app-open loader: the show events go to the scene's ConnectionHolder.
 */
public final class AdShowListener implements MaxAdListener {
    public final Object owner;
    public final String scene;
    public final Object connection;
    public final boolean shown;
    public final int kind;

    public AdShowListener(Object owner, String scene, Object connection, boolean shown, int kind) {
        this.owner = owner;
        this.scene = scene;
        this.connection = connection;
        this.shown = shown;
        this.kind = kind;
    }

    /** Load events go to the loader's own load listener, not to this show listener. */
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        ((ConnectionHolder) connection).onShown();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        ((ConnectionHolder) connection).onShowFailed();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        ((ConnectionHolder) connection).notifyAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        ((ConnectionHolder) connection).notifyAdClicked();
    }
}
