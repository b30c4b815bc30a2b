package bench;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.AppLogger2;

/**
 * The bench ad providers by ad type (1 interstitial, 6 app open). A loaded ad is the first ready
 * provider of the type; loading asks every provider of the type to load.
 */
public final class BenchAdManager {
    public static final AppLogger2 LOG = new AppLogger2("BenchAdManager");
    private static final BenchAdManager INSTANCE = new BenchAdManager();

    private final List<Entry> providers = new ArrayList<>();

    public static BenchAdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int adType, BenchProvider provider) {
        providers.add(new Entry(adType, provider));
    }

    public synchronized BenchAd getLoadedAd(int adType, BenchAdPolicy policy) {
        for (Entry entry : providers) {
            if (entry.adType == adType && entry.provider.isReady()) {
                return entry.provider;
            }
        }
        return null;
    }

    public synchronized void loadAds(int adType) {
        for (Entry entry : providers) {
            if (entry.adType == adType && !entry.provider.isReady()) {
                LOG.debug("Load bench ad: " + entry.provider.name);
                entry.provider.load();
            }
        }
    }

    private static final class Entry {
        final int adType;
        final BenchProvider provider;

        Entry(int adType, BenchProvider provider) {
            this.adType = adType;
            this.provider = provider;
        }
    }
}
