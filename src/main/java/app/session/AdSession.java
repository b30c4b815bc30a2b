package app.session;

/** An ad session of one ad phase: where the ad came from, its context, repository and media options. */
public final class AdSession {
    public final Object source;
    public final Object context;
    public final Object repository;
    public final Object mediaOptions;

    public AdSession(Object source, Object context, Object repository, Object mediaOptions) {
        this.source = source;
        this.context = context;
        this.repository = repository;
        this.mediaOptions = mediaOptions;
    }
}
