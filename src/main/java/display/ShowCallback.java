package display;

/** Told how showing an ad went. */
public interface ShowCallback extends callbacks.RewardedShowListener {
    void onAdShowed();

    void onAdFailedToShow();

    void onAdClosed();
}
