package jobs;

// A job that is active until cancelled.
public class JobImpl implements Job {
    private volatile boolean active = true;

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void cancel() {
        active = false;
    }
}
