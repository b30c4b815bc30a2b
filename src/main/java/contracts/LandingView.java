package contracts;

/**
 * View of the landing screen.
 */
public interface LandingView {
}
