package speed;

/**
 * Re-lays out the player controls after a size change; kind 1 and 2 are the two layout passes of
 * the controls' view holder.
 */
public final class SpeedControlsLayoutTask implements Runnable {
    /** Lays the controls out for one pass. */
    public interface Layout {
        void relayout(int pass);
    }

    public final Object holder;
    public final int kind;

    public SpeedControlsLayoutTask(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.holder instanceof Layout) {
            ((Layout) this.holder).relayout(this.kind);
        }
    }
}
