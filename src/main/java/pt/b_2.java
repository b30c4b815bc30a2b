package pt;

import java.util.HashMap;

// The registry of live presenters: id to presenter (c) and presenter to id (d), so a recreated
// screen finds its presenter again by the id in its saved state.
public final class b_2 {
    private static b_2 instance;

    public final HashMap<Object, Object> c = new HashMap<>();
    public final HashMap<Object, Object> d = new HashMap<>();

    public static synchronized b_2 N() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
