package app.ads4;

/** A created banner ad: paused, resumed and destroyed with the screen that shows it. */
public interface BannerAdapter {
    void destroy();

    void pause();

    void resume();
}
