package bidding;

/** Told the result of a bid request: the bid payload, or the failure. */
public interface BidCallback {
    void onBidLoaded(String payload);

    void onBidFailed(Throwable error);
}
