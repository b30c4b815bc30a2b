package app.info;

/**
 * An installed package's version.
 */
public final class AppVersionInfo {
    public final String versionName;
    public final long versionCode;

    public AppVersionInfo(String versionName, long versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
