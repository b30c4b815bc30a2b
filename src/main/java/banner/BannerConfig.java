package banner;

/** Where and how a banner is placed; the banner load is reported against it. */
public class BannerConfig implements app.banner.BannerLoadCallback {
    public String scene;
    public boolean adaptive = true;

    /** A loaded banner needs nothing more from its settings. */
    @Override
    public void onLoaded() {
    }
}
