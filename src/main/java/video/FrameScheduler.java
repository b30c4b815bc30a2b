package video;

/**
 * Schedules frame traces; timer collects them.
 */
public class FrameScheduler {
    public final Timer timer;

    public FrameScheduler(Timer timer) {
        this.timer = timer;
    }

    public interface Timer {
        void flush();
    }
}
