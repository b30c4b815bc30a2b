package player;

/**
 * The windows and periods of what a player plays.
 */
public abstract class Timeline {
    /** One period of the timeline and where it starts in its window. */
    public static class Period {
        public Object uid;
        public long durationUs;
        public long positionInWindowUs;
    }

    public abstract boolean isEmpty();

    public abstract Period getPeriodByUid(Object uid, Period period);
}
