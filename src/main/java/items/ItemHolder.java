package items;

// Holds the item a view shows.
public class ItemHolder {
    public Object item;
}
