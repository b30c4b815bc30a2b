package app.ads.events;

public interface AdInteractionListener {
    void onAdClicked();

    void onAdImpression();
}
