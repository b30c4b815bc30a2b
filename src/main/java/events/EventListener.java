package events;

/** Gets the media load events of a window's period. */
public interface EventListener {
    void onEvent(int windowIndex, Object periodId, EventData data);
}
