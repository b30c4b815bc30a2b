package app.rankings;

/**
 * Forwards to the object it was built around (a screen or a registry); owner and delegate name
 * the same object. It is the rankings host of the controller package under this package's name.
 */
public final class DramaRankingsController extends controller.DramaRankingsController {
    public final Object delegate;

    public DramaRankingsController(Object delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
