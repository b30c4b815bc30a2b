/*
 * Holder created by FullscreenAdAdapter.load to keep the LoadContext for later callbacks.
 */
package ads.gam.dynamic;

import unified.LoadContext;

public final class ListenerHolder extends AbstractAdHolder implements AdCallback {
    public ListenerHolder(LoadContext loadContext, FullscreenAdAdapter fullscreenAdAdapter) {
        super(loadContext);
    }
}
