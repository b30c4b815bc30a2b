package autoload;

/**
 * The auto-load section of the ads config.
 */
public final class ConfigProvider {
    public static volatile ConfigProvider instance;
    public Object config;

    public static ConfigProvider getInstance() {
        if (instance == null) {
            synchronized (ConfigProvider.class) {
                if (instance == null) {
                    instance = new ConfigProvider();
                }
            }
        }
        return instance;
    }
}
