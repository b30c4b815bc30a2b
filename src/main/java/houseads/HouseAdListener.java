package houseads;

public interface HouseAdListener {
    void onAdShowed();

    void onAdFailedToShow();

    void onAdClosed();
}
