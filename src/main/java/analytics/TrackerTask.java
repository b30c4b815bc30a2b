package analytics;

/** A step run once a tracker is ready. */
public interface TrackerTask extends Runnable {
}
