package app.rankings;

/**
 * Forwards to the object it was built around (a screen or a registry); owner and delegate name
 * the same object.
 */
public final class DramaRankingsController {
    public final Object delegate;
    public final Object owner;

    public DramaRankingsController(Object delegate) {
        this.delegate = delegate;
        this.owner = delegate;
    }
}
