package contracts;

/**
 * View that shows the favorite dramas: the favorites screen, by its other name too.
 */
public interface FavoritesView extends DramaFavoritesView {
}
