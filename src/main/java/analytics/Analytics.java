package analytics;

/** App-wide analytics settings. */
public final class Analytics {
    public static final Analytics instance = new Analytics();

    /** Whether this build runs as the alternate app id. */
    public boolean isAlternateApp;
}
