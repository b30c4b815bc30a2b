package media;

/** Names a media period: its period uid and the sequence number of its window. */
public class TrackInfo {
    public final Object periodUid;
    public final long sequenceNumber;

    public TrackInfo(Object periodUid, long sequenceNumber) {
        this.periodUid = periodUid;
        this.sequenceNumber = sequenceNumber;
    }

    /** The same period under another uid; this one if the uid is the same. */
    public TrackInfo withPeriodUid(Object newPeriodUid) {
        if (periodUid == null ? newPeriodUid == null : periodUid.equals(newPeriodUid)) {
            return this;
        }
        return new TrackInfo(newPeriodUid, sequenceNumber);
    }
}
