package player;

import android.util.SparseArray;

/**
 * Collects the data of the player's events by event flag.
 */
public class EventCollector {
    public final SparseArray<Object> eventData = new SparseArray<>();
}
