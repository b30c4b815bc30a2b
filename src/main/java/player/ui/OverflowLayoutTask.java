package player.ui;

/** Layout work posted by the controls' layout watcher: 1 applies minimal mode, 2 resets the overflow. */
public final class OverflowLayoutTask implements Runnable {
    public final OverflowAnimator animator;
    public final int kind;

    public OverflowLayoutTask(OverflowAnimator animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            animator.updateLayoutForSize();
        } else {
            animator.resetOverflow();
        }
    }
}
