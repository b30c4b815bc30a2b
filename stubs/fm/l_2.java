// Stand-in for an obfuscated Play Core in-app update class (AppUpdateOptions; not served here): called members only.
package fm;

/** The options of an in-app update flow: its type (1 immediate, 0 flexible). */
public final class l_2 {
    public final int appUpdateType;

    private l_2(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static l_2 a(int appUpdateType) {
        return new l_2(appUpdateType);
    }
}
