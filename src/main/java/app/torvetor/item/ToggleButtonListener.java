package app.torvetor.item;

/**
 * Told when a toggle button of a list row changes.
 */
public interface ToggleButtonListener {
    void onToggleButtonClicked(int position, boolean checked, int id);
}
