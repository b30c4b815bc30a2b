package ads;

// Holds the ads configuration of the process.
public final class AdsCore {
    public static final class Config {
        public String mediationKey;
    }

    private static volatile AdsCore instance;

    public volatile Config config;

    public static AdsCore getInstance() {
        if (instance == null) {
            synchronized (AdsCore.class) {
                if (instance == null) {
                    instance = new AdsCore();
                }
            }
        }
        return instance;
    }
}
