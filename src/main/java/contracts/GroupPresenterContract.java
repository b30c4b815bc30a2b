package contracts;

/**
 * Presenter of a drama group screen.
 */
public interface GroupPresenterContract {
}
