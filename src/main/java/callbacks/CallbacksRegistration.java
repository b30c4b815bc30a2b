package callbacks;

/**
 * Component callbacks registered with the application while a view is attached.
 */
public final class CallbacksRegistration {
    public final Object callbacks;
    public boolean registered;

    public CallbacksRegistration(Object callbacks) {
        this.callbacks = callbacks;
    }
}
