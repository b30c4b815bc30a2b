package items;

// The data of a list entry, tracked by its key.
public class ItemData {
    public final String key;

    public ItemData(String key) {
        this.key = key;
    }
}
