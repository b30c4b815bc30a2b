package lookup;

/**
 * The one item served for every index.
 */
public class SingleItem implements Item {
    public final Object value;

    public SingleItem(Object value) {
        this.value = value;
    }
}
