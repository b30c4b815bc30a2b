package app.dispatch2;

/** An internal GAM full-screen ad object; state follows its load and show steps. */
public abstract class GamFullscreenAd {
    public volatile int state = 1;

    public abstract void show(AdManager target);
}
