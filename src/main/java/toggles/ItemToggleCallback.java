package toggles;

// Toggle listener of a list item: the item whose toggle was clicked.
public class ItemToggleCallback {
    public final Object target;

    public ItemToggleCallback(Object target) {
        this.target = target;
    }
}
