package exhaustion;

/** Told when an ad source has no more ads to serve. */
public interface AdsExhaustedListener {
    void onAdsExhausted();
}
