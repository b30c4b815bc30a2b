package mvpview;

/** A view a presenter attaches to. */
public interface PresenterView {
}
