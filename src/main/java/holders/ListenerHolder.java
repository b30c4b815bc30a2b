package holders;

/** Holds the registry of listeners a config refresh notifies. */
public class ListenerHolder {
    public final Object registry;

    public ListenerHolder(Object registry) {
        this.registry = registry;
    }
}
