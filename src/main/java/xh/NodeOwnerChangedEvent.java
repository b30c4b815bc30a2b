package xh;

/** Sent to an owner's listeners when its node holder changes; holder is the new one. */
public final class NodeOwnerChangedEvent {
    public final Object holder;

    public NodeOwnerChangedEvent(Object holder) {
        this.holder = holder;
    }
}
