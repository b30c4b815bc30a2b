package app.ads4;

import android.app.Activity;

/**
 * A value held under a tag (kind). The shared instance holds the activity that ads are loaded
 * against; a player view's delegate holds its player session (kind 28).
 */
public final class TaggedHolder implements app.drama.player.PlayerDelegate {
    private static volatile TaggedHolder instance;

    public Object target;
    public Object value;
    public Activity heldActivity;
    public Object contextHolder;
    public final int kind;

    public TaggedHolder(Object target, int kind) {
        this.target = target;
        this.value = target;
        this.kind = kind;
    }

    public TaggedHolder(Object value, Object contextHolder) {
        this(value, 0);
        this.contextHolder = contextHolder;
    }

    public static TaggedHolder getInstance() {
        if (instance == null) {
            synchronized (TaggedHolder.class) {
                if (instance == null) {
                    instance = new TaggedHolder(null, 0);
                }
            }
        }
        return instance;
    }

    /** Holds (or, with null, releases) the activity ads are loaded against. */
    public void hold(Activity activity) {
        this.heldActivity = activity;
        this.value = activity;
        this.target = activity;
    }
}
