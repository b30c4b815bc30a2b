package app.ads.display;

/**
 * The auto-load section of the ads config.
 */
public final class AdConfigHolder {
    public static volatile AdConfigHolder instance;
    public Object config;

    public static AdConfigHolder getInstance() {
        if (instance == null) {
            synchronized (AdConfigHolder.class) {
                if (instance == null) {
                    instance = new AdConfigHolder();
                }
            }
        }
        return instance;
    }
}
