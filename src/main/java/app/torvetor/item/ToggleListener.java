/*
 * Toggle callback whose shouldToggle returns true unless overridden.
 */
package app.torvetor.item;

public interface ToggleListener {
    default boolean shouldToggle(int itemId, boolean isChecked) {
        return true;
    }
    void onToggled(int itemId, boolean isChecked);
}
