package qk;

// Told how an ad load ended.
public interface AdLoadCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(AdErrorInfo error);
}
