/*
 * Lets callers register and unregister androidx Consumer listeners for multi-window mode changes.
 */
package app.notification;

import androidx.core.util.Consumer;

public interface MultiWindowModeHost {
    void addOnMultiWindowModeChangedListener(Consumer listener);

    void removeOnMultiWindowModeChangedListener(Consumer listener);
}
