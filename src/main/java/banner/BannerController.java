package banner;

/** Follows the host's lifecycle for a banner; Max provider banners are of this kind. */
public interface BannerController extends app.ads4.BannerAdHandle {
    void resume();

    void pause();

    void destroy();
}
