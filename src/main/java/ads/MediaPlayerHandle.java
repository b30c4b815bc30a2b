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
}
