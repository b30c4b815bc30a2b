package app.adloader;

/** One load of an ad loader; marks the loader loading while it runs. */
public final class AdLoadTask implements Runnable {
    public final AdLoader loader;
    public final AdLoader.State state;

    public AdLoadTask(AdLoader loader, AdLoader.State state) {
        this.loader = loader;
        this.state = state;
    }

    @Override
    public void run() {
        state.loading = true;
    }
}
