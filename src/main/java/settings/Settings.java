package settings;

// Crash reporting settings fetched from the server, valid until their expiry time.
public class Settings {
    public final long expiresAtMillis;
    public final int settingsVersion;
    public final int cacheDurationSeconds;

    public Settings(long expiresAtMillis, int settingsVersion, int cacheDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
    }

    public boolean isExpired(long currentTimeMillis) {
        return expiresAtMillis < currentTimeMillis;
    }
}
