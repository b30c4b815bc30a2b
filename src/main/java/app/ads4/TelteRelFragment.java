package app.ads4;

import java.util.ArrayList;

/** The registry of banner ad listeners. */
public final class TelteRelFragment {
    public static final TelteRelFragment instance = new TelteRelFragment();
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
