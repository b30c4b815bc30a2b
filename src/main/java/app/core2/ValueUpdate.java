package app.core2;

/** A state value published for an owner; kind tells which update it is. */
public final class ValueUpdate implements Runnable {
    public final Object owner;
    public final int value;
    public final int kind;

    public ValueUpdate(Object owner, int value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (owner instanceof Consumer2) {
            ((Consumer2) owner).accept(this);
        }
    }
}
