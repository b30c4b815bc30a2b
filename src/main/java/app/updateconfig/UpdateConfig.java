package app.updateconfig;

/** The installed app's version, compared against the remote latest version. */
public class UpdateConfig {
    public final int versionCode;
    public final String versionName;
    /** The app's primary color, for the update dialog's button text. */
    public int primaryColor;

    public UpdateConfig(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
