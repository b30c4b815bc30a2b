package feed;

import app.lifecycle.AppLogger2;

// Native ads in the drama feed.
public final class FeedAds {
    public static final AppLogger2 logger = new AppLogger2("FeedAds");

    private FeedAds() {
    }
}
