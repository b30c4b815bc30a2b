package app.ads4;

import java.util.ArrayList;

/** Holds the ads listeners told of banner and revenue events. */
public final class AdsEventDispatcher {
    public static final AdsEventDispatcher instance = new AdsEventDispatcher();
    public final ArrayList<AdsListener> listeners = new ArrayList<>();

    public void addListener(AdsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AdsListener listener) {
        listeners.remove(listener);
    }
}
