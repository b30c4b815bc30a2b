package holders;

/**
 * Where launched plays are recorded; unset, launches record nothing.
 */
public final class ShortPlayHolder {
    /** Records the plays the user starts. */
    public interface PlayRecorder {
    }

    public static volatile PlayRecorder current;
}
