package app.torvetor.item;

/**
 * A list row with a toggle: its position, id and listener.
 */
public class ToggleListItem {
    public final int position;
    public final int id;
    public ToggleButtonListener listener;

    public ToggleListItem(int position, int id) {
        this.position = position;
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
