package repository;

/**
 * Where the favorites screen reads its list from; unset, the screen loads nothing.
 */
public final class FavoritesRepository {
    /** The store behind the list. */
    public interface Source {
    }

    public static volatile Source source;
}
