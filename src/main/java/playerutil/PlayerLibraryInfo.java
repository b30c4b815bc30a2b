package playerutil;

/** The player library's log tag. */
public final class PlayerLibraryInfo {
    public static final String TAG = "ExoPlayerLib";

    private PlayerLibraryInfo() {
    }
}
