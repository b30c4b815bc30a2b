// Stand-in for the BidMachine SDK (not served here): called members only.
package l10;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;

/** A full-screen network ad: loaded for an ad unit, then shown, muted and destroyed. */
public abstract class PopupPresenter {
    public abstract void loadAd(ContextProvider contextProvider, AdCallback callback, RequestParams requestParams,
            MediationParams mediationParams, NetworkAdUnit networkAdUnit) throws Throwable;

    public abstract void show() throws Throwable;

    public void setMuted(boolean isMuted) {
    }

    public void onRendererConfigured(RendererConfiguration configuration) {
    }

    public abstract void destroy();
}
