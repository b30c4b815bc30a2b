package pager;

import app.ads4.MultiTypeHolder;
import app.core2.ActionCallback;

/** Hands a pager event value to the listener of the event holder, on the thread it is posted to. */
public final class PagerEventTask implements Runnable {
    public final MultiTypeHolder holder;
    public final long value;

    public PagerEventTask(MultiTypeHolder holder, long value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        ((ActionCallback) holder.secondary).invoke(value);
    }
}
