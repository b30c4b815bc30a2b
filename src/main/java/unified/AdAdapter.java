package unified;

import java.util.Map;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;

/** A network adapter for one full-screen ad: loads it for an ad unit, shows it, destroys it. */
public abstract class AdAdapter {
    public Map getExtras() {
        return null;
    }

    public abstract void load(ContextProvider provider, AdContext adContext, AdRequestParams adRequestParams,
            MediationParams mediationParams, NetworkAdUnit networkAdUnit) throws Throwable;

    public abstract void show(ContextProvider provider, LoadContext loadContext, RendererConfiguration rendererConfiguration)
            throws Throwable;

    public void notifyAdShown() {
    }

    public abstract void destroy();
}
