package app.info;

/** Version name and code of an installed package. */
public final class AppVersionInfo {
    public final String versionName;
    public final int versionCode;

    public AppVersionInfo(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
