package dj;

/** Keeps a side sheet settling: posted while a settle step is queued; behavior is the sheet's behavior. */
public final class SideSheetSettler implements Runnable {
    public final Object behavior;
    public boolean posted;
    private final Runnable step;

    public SideSheetSettler(Object behavior, Runnable step) {
        this.behavior = behavior;
        this.step = step;
    }

    @Override
    public void run() {
        posted = false;
        step.run();
    }
}
