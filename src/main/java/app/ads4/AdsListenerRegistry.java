package app.ads4;

import java.util.ArrayList;

/** Holds the ads listeners told of ad loads, shows and clicks. */
public final class AdsListenerRegistry {
    public static final AdsListenerRegistry instance = new AdsListenerRegistry();
    public static final AdsListenerRegistry INSTANCE = instance;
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
