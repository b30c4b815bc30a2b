package callbacks;

/**
 * Listener handed to the ad SDK when the current activity changes; kind tells its use.
 */
public final class SdkEventListener {
    public final int kind;

    public SdkEventListener(int kind) {
        this.kind = kind;
    }
}
