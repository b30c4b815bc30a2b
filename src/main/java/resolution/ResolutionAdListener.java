package resolution;

// The screen waiting for an ad before switching resolution.
public interface ResolutionAdListener {
    void completeWithoutAds();

    void hideLoading();

    void setLoading(boolean loading);
}
