package contracts;

/**
 * Presenter of the personalization screen.
 */
public interface PersonalizationPresenterContract {
}
