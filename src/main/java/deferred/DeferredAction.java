package deferred;

/** An action put off until the app can run it. */
public abstract class DeferredAction {
    public abstract void run();

    public static void execute(DeferredAction action) {
        if (action != null) {
            action.run();
        }
    }
}
