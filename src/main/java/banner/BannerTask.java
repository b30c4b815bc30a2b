package banner;

/** Tells a banner view's listener, on the UI thread, that its ad loaded. */
public final class BannerTask implements Runnable {
    public final BannerAdView adView;
    public final int kind;

    public BannerTask(BannerAdView adView, int kind) {
        this.adView = adView;
        this.kind = kind;
    }

    @Override
    public void run() {
        adView.setVisibility(android.view.View.VISIBLE);
    }
}
