package tasks;

/**
 * Hands a loaded result to its presenter's view on the main thread; kind says which result: 0 is
 * the For You list of a ViewPagerForYouPresenter (DispatchTask 0 shows it in the pager).
 */
public final class PresenterResultTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object result;

    public PresenterResultTask(int kind, Object owner, Object result) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (kind == 0) {
            new app.drama.tasks.DispatchTask(0, owner, result).run();
        }
    }
}
