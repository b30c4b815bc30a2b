package ads;

import java.util.ArrayList;

// Process-wide list of the listeners told when ads have loaded.
public final class LoadListenerRegistry {
    public static final LoadListenerRegistry INSTANCE = new LoadListenerRegistry();

    public final ArrayList<Object> listeners = new ArrayList<>();

    private LoadListenerRegistry() {
    }
}
