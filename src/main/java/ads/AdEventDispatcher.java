package ads;

import java.util.ArrayList;

// Process-wide list of the listeners told of ad events.
public final class AdEventDispatcher {
    public static final AdEventDispatcher INSTANCE = new AdEventDispatcher();

    public final ArrayList<Object> listeners = new ArrayList<>();

    private AdEventDispatcher() {
    }
}
