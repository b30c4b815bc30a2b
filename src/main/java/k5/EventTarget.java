package k5;

/** Where a media source event is delivered: its window index and media period id. */
public class EventTarget {
    public final Integer windowIndex;
    public final Object periodId;

    public EventTarget(Integer windowIndex, Object periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
