package pt;

import java.util.HashMap;

/**
 * The process-wide registry of live presenters: c maps presenter id to presenter, d presenter to
 * id, so a recreated screen finds its presenter again by the id it saved.
 */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public final HashMap<Object, Object> c = new HashMap<>();
    public final HashMap<Object, Object> d = new HashMap<>();

    private b_2() {
    }

    public static b_2 N() {
        return INSTANCE;
    }
}
