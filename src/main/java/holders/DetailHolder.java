package holders;

/**
 * The source of play details for the play screen; unset, the screen fetches none.
 */
public final class DetailHolder {
    /** Gives the play screen the details of a play. */
    public interface DetailProvider {
    }

    public static volatile DetailProvider current;
}
