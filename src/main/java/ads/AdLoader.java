package ads;

import java.util.HashSet;
import java.util.Set;

import adtypes.AdType;

/**
 * Keeps track of the ads asked for per type and scene, and of those that became ready.
 */
public final class AdLoader {
    private static volatile AdLoader instance;
    private final Set<String> requested = new HashSet<>();
    private final Set<String> ready = new HashSet<>();

    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    private static String key(AdType type, String scene) {
        return type.name() + "/" + scene;
    }

    /** Asks for an ad of the type for the scene, unless one is already asked for or ready. */
    public synchronized void loadAd(AdType type, String scene) {
        String key = key(type, scene);
        if (!ready.contains(key)) {
            requested.add(key);
        }
    }

    /** An ad network reports a filled request. */
    public synchronized void onAdLoaded(AdType type, String scene) {
        String key = key(type, scene);
        requested.remove(key);
        ready.add(key);
    }

    /** An ad network reports a failed or unfilled request. */
    public synchronized void onAdFailed(AdType type, String scene) {
        requested.remove(key(type, scene));
    }

    public synchronized boolean isReady(AdType type, String scene) {
        return ready.contains(key(type, scene));
    }

    /** A shown ad is used up. */
    public synchronized boolean consume(AdType type, String scene) {
        return ready.remove(key(type, scene));
    }
}
