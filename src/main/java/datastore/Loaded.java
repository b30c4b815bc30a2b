package datastore;

// A data store's loaded value.
public final class Loaded extends LoadState {
    public final Object value;
    public final int hashCode;

    public Loaded(Object value, int hashCode, int version) {
        super(version);
        this.value = value;
        this.hashCode = hashCode;
    }
}
