package lifecycle;

/**
 * A scope tied to a view's attachment; told when the view attaches or detaches.
 */
public interface ActivityScope {
}
