package events;

import decoder.Counters;

import mediation.MintegralAdapterCallbacks;

/** Reports decoder counters to the listener its owner holds as secondary (kind 0: enabled). */
public final class CountersTask implements Runnable {
    /** Told of a decoder's counters once it is enabled. */
    public interface Listener {
        void onCountersEnabled(Counters counters);
    }

    public final int kind;
    public final MintegralAdapterCallbacks owner;
    public final Counters counters;

    public CountersTask(int kind, MintegralAdapterCallbacks owner, Counters counters) {
        this.kind = kind;
        this.owner = owner;
        this.counters = counters;
    }

    @Override
    public void run() {
        if (kind == 0 && owner.secondary instanceof Listener) {
            ((Listener) owner.secondary).onCountersEnabled(counters);
        }
    }
}
