package repository;

/**
 * Where the history screen reads its list from; unset, the screen loads nothing.
 */
public final class HistoryRepository {
    /** The store behind the list. */
    public interface Source {
    }

    public static volatile Source source;
}
