package banner;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

/** The view a banner is shown in. */
public class BannerAdView extends FrameLayout {
    /** The layout the view is inflated from, 0 when made in code. */
    public static int layoutId;

    /** Settles a load once: the first finish() wins, later ones are refused. */
    public static class LoadState {
        private final AtomicBoolean finished = new AtomicBoolean();
        public volatile Boolean loaded;

        public boolean finish(boolean loaded) {
            if (!finished.compareAndSet(false, true)) {
                return false;
            }
            this.loaded = loaded;
            return true;
        }
    }

    public BannerAd bannerAd;
    public Object adSize;
    public final LoadState loadState = new LoadState();
    public String logTag = "BannerAdView";

    public BannerAdView(Context context) {
        super(context);
    }

    /** Sizes the view to the banner's size when it gives one in pixels ({width, height}). */
    public void applyAdSize() {
        if (adSize instanceof int[] && ((int[]) adSize).length == 2) {
            int[] size = (int[]) adSize;
            setLayoutParams(new LayoutParams(size[0], size[1]));
        }
    }
}
