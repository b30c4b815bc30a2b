package app.registry;

/** An item of a registry handed to its consumers. */
public class RegistryItem {
    public final String name;
    public final Object value;

    public RegistryItem(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
