package kitutil;

// Media time helpers.
public final class MediaInflater {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private MediaInflater() {
    }

    // Microseconds to milliseconds; unset and end-of-source stay as they are.
    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
