package app.torvetor.item;

import com.welvelix.common.ui.torvetor.ThinkToggleButton;

/**
 * Listener of the toggle button of a list row: it hears each checked change of the button.
 */
public interface ToggleButtonListener extends ThinkToggleButton.ToggleListener {
}
