package app.analytics;

/** Holds the owner a callback acts on. */
public class TargetHolder {
    public final Object owner;

    public TargetHolder(Object owner) {
        this.owner = owner;
    }
}
