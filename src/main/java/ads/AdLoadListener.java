package ads;

// Told how an ad load ended.
public interface AdLoadListener {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(AdError error);
}
