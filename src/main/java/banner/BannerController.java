package banner;

/** Follows the host's lifecycle for a banner. */
public interface BannerController {
    void resume();

    void pause();

    void destroy();
}
