package placement;

import adkit.TaggedLogger;

/** An ad slot: its logger and the listener told when its placeholder loads. */
public class AdPlacement {
    public final TaggedLogger logger;
    public Listener listener;

    public AdPlacement(TaggedLogger logger) {
        this.logger = logger;
    }

    public void notifyPlaceholderLoaded() {
        if (listener != null) {
            listener.onPlaceholderLoaded(this);
        }
    }

    /** Told when the placement's placeholder has loaded. */
    public interface Listener {
        void onPlaceholderLoaded(AdPlacement placement);
    }
}
