package ads;

import android.view.ViewGroup;

import androidx.media3.exoplayer.trackselection.b_2;

import app.ads4.AdViewRegistry;
import app.ads4.NativeAdRenderer;

// A native ad request made before the ads were initialized. It waits in the registry; once the
// ads are ready a real presenter is made for the listener and set as presenter.
public final class MediaPlayerHandle implements NativeAdRenderer {
    public final AdViewRegistry registry;
    public final AdListener listener;
    public NativeAdRenderer presenter;

    public MediaPlayerHandle(AdViewRegistry registry, AdListener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    public boolean isAvailable() {
        return presenter != null && presenter.isAvailable();
    }

    // Shown through the presenter once the ads are ready; before that there is nothing to show.
    public void show(ViewGroup container, b_2 adContext, String placement, app.ads4.NativeAdShowCallback listener) {
        if (presenter != null) {
            presenter.show(container, adContext, placement, listener);
        }
    }

    public void destroy() {
        registry.pendingAds.remove(this);
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
