package handlers;

/** Keeps the object a callback reports back to. */
public class CallbackHolder {
    public final Object owner;

    public CallbackHolder(Object owner) {
        this.owner = owner;
    }
}
