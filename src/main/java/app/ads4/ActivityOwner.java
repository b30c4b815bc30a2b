package app.ads4;

/** An ad adapter as the ads provider hands it out for the rewarded-interstitial format. */
public interface ActivityOwner {
}
