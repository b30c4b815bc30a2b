package altplayer;

// A media period of the alternative player's queue.
public class AltPeriodInfo {
    public final Object uid;
    public final int periodIndex;

    public AltPeriodInfo(Object uid, int periodIndex) {
        this.uid = uid;
        this.periodIndex = periodIndex;
    }
}
