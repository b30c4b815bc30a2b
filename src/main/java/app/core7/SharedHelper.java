package app.core7;

// Shared callback state: the app-open load result callback (the ad unit ids tried in order and
// the adapter told of the outcome) and, for caption reading, the outputs the samples go to.
public final class SharedHelper {
    public final boolean fallback;
    public final Object owner;
    public final String[] adUnitIds;
    public final Object adapter;
    public Object[] outputs;

    public SharedHelper(boolean fallback, Object owner, String[] adUnitIds, Object adapter) {
        this.fallback = fallback;
        this.owner = owner;
        this.adUnitIds = adUnitIds;
        this.adapter = adapter;
    }

    public SharedHelper(Object[] outputs) {
        this(false, null, null, null);
        this.outputs = outputs;
    }
}
