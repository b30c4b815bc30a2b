package adcore;

/**
 * Result of a show request.
 */
public interface ShowAdCallback {
    void onAdFailedToShow();
}
