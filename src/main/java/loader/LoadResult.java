package loader;

/** A finished load: the loaded payload. */
public final class LoadResult {
    public final Object payload;

    public LoadResult(Object payload) {
        this.payload = payload;
    }
}
