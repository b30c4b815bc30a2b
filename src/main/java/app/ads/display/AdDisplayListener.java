package app.ads.display;

public interface AdDisplayListener {
    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();
}
