package video;

/**
 * Counts outstanding ad events.
 */
public class AdListener2 {
    public int count;
}
