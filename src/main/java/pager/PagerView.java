package pager;

import app.ads4.MultiTypeHolder;

/** The pager view a host holds: whether it was notified, and the holder of its event handler and listener. */
public final class PagerView {
    public boolean notified;
    public MultiTypeHolder eventHolder;

    public PagerView(MultiTypeHolder eventHolder) {
        this.eventHolder = eventHolder;
    }
}
