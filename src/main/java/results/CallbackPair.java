package results;

/** The two callbacks an icon is watched through: the registry's and the dispatcher's. */
public class CallbackPair {
    public final Object registryCallback;
    public final Object dispatcherCallback;

    public CallbackPair(Object registryCallback, Object dispatcherCallback) {
        this.registryCallback = registryCallback;
        this.dispatcherCallback = dispatcherCallback;
    }
}
