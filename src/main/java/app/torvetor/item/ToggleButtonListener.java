package app.torvetor.item;

/**
 * Listener of a toggle button of a list row; the row it serves decides what a toggle does.
 */
public interface ToggleButtonListener {
}
