package banner;

/** Tells a banner view, on the UI thread, that its ad failed to load. */
public final class BannerErrorTask implements Runnable {
    public final BannerAdView adView;
    public final Object error;
    public final int kind;

    public BannerErrorTask(BannerAdView adView, Object error, int kind) {
        this.adView = adView;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        adView.removeAllViews();
    }
}
