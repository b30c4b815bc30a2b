package playback;

/** A media period of the playback queue: its id and where it starts and ends. */
public class PeriodInfo {
    public final Object id;
    public final long startPositionUs;
    public final long durationUs;

    public PeriodInfo(Object id, long startPositionUs, long durationUs) {
        this.id = id;
        this.startPositionUs = startPositionUs;
        this.durationUs = durationUs;
    }
}
