package toggles;

// Toggle listener of a list item (the app's TaggedHolder of kind 26): the item whose toggle was clicked.
public class ItemToggleCallback {
    public Object target;

    public ItemToggleCallback(Object target) {
        this.target = target;
    }
}
