package app.rankings;

/** Forwards to the object it was built around (a screen or a registry). */
public final class DramaRankingsController {
    public final Object delegate;

    public DramaRankingsController(Object delegate) {
        this.delegate = delegate;
    }
}
