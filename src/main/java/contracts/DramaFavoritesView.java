package contracts;

/**
 * View of the favorites screen.
 */
public interface DramaFavoritesView {
}
