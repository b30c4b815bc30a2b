package completion;

/** Runs the completion action of a task, once, on the thread it is posted to. */
public class CompletionTask implements Runnable {
    private Runnable action;

    public CompletionTask(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        Runnable current;
        synchronized (this) {
            current = action;
            action = null;
        }
        if (current != null) {
            current.run();
        }
    }
}
