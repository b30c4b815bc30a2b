package app.profile;

/** The title and icon of a main tab. */
public class ProfileInfo {
    public final int titleRes;
    public final int iconRes;

    public ProfileInfo(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
