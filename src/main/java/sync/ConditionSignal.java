package sync;

/** A condition threads can wait on until it is opened. */
public final class ConditionSignal {
    private boolean opened;

    public synchronized void open() {
        opened = true;
        notifyAll();
    }

    public synchronized void block() throws InterruptedException {
        while (!opened) {
            wait();
        }
    }

    public synchronized boolean isOpen() {
        return opened;
    }
}
