package contracts;

/**
 * View that shows the favorite dramas.
 */
public interface FavoritesView {
}
