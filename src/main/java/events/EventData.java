package events;

/** The data of one media load event. */
public class EventData {
    public final Object loadInfo;
    public final Object mediaLoadData;

    public EventData(Object loadInfo, Object mediaLoadData) {
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
    }
}
