package banner;

/** Where and how a banner is placed. */
public class BannerConfig {
    public String scene;
    public boolean adaptive = true;
}
