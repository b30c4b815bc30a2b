package tasks;

/** Loads an ad from a network and tells the callback how it went. */
public class AdLoadTask {
    public final Object network;
    public final loading.LoadCallback callback;

    public AdLoadTask(Object network, loading.LoadCallback callback) {
        this.network = network;
        this.callback = callback;
    }
}
