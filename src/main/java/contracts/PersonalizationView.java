package contracts;

/**
 * View of the personalization screen.
 */
public interface PersonalizationView {
}
