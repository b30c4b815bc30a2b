package app.runtime;

/**
 * A value that observers read; set replaces it.
 */
public class ObservableState {
    public volatile Object value;

    public ObservableState(Object value) {
        this.value = value;
    }
}
