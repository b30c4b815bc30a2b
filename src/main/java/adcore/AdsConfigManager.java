package adcore;

/**
 * Holds the ads configuration read from remote config; autoLoadConfig is the auto-load section.
 */
public final class AdsConfigManager {
    public static volatile AdsConfigManager instance;
    public Object autoLoadConfig;

    public static AdsConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdsConfigManager.class) {
                if (instance == null) {
                    instance = new AdsConfigManager();
                }
            }
        }
        return instance;
    }
}
