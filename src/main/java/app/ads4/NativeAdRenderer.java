package app.ads4;

import android.view.ViewGroup;

import androidx.media3.exoplayer.trackselection.b_2;

/** Shows a loaded native ad in a container and reports through a show callback. */
public interface NativeAdRenderer {
    void show(ViewGroup viewGroup, b_2 adContext, String placement, NativeAdShowCallback callback);

    void destroy();

    default boolean isReady() {
        return isLoaded();
    }

    default boolean isLoaded() {
        return isReady();
    }

    /** An ad is available when it is loaded and not yet destroyed. */
    default boolean isAvailable() {
        if (this instanceof NativeAdPresenter && ((NativeAdPresenter) this).isDestroyed) {
            return false;
        }
        return isReady();
    }

    default void render(ViewGroup viewGroup, b_2 adContext, String placement, NativeAdShowCallback callback) {
        show(viewGroup, adContext, placement, callback);
    }
}
