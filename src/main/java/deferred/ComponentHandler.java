package deferred;

/** Told when a deferred component becomes available. */
public interface ComponentHandler {
    void onComponentAvailable(ComponentProvider provider);
}
