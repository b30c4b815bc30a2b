package datastore;

// What a data store holds: nothing yet, a loaded value, or a failure. The version counts writes.
public abstract class LoadState {
    public final int version;

    protected LoadState(int version) {
        this.version = version;
    }
}
