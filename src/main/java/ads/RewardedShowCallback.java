package ads;

// Told how showing a rewarded ad went.
public interface RewardedShowCallback {
    void onAdShowed();

    void onShowFailed();
}
