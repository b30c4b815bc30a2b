package transfer;

import android.os.Handler;

/** A running transfer; its tracker, when set, receives the progress. */
public class TransferTask {
    public ProgressTracker progressTracker;

    /** Progress of a transfer: bytes done, percent (-1 when the size is unknown) and total. */
    public static final class ProgressTracker {
        public final Progress progress = new Progress();
        public long total;
        public Handler handler;
    }

    public static final class Progress {
        public long current;
        public float percent;
    }
}
