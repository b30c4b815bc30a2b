package display;

/** Told how showing an ad went. */
public interface ShowCallback {
    void onAdShowed();

    void onAdFailedToShow();

    void onAdClosed();
}
