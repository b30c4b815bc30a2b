package houseads;

import java.util.HashMap;

/** The app's own cross-promotion ads (house ads) by ad type; the app defines none, so it holds none. */
public final class HouseAdManager {
    private static volatile HouseAdManager instance;

    private final HashMap<Integer, HouseAd> ads = new HashMap<>();

    public static HouseAdManager getInstance() {
        if (instance == null) {
            synchronized (HouseAdManager.class) {
                if (instance == null) {
                    instance = new HouseAdManager();
                }
            }
        }
        return instance;
    }

    /** The house ad held for the ad type, or null when there is none. */
    public HouseAd getAd(int type, HouseAdPolicy policy) {
        return ads.get(type);
    }
}
