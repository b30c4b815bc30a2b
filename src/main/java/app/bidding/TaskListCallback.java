package app.bidding;

import java.util.List;

/**
 * Receives the event tasks granted for rendering, or null when none.
 */
public interface TaskListCallback {
    void invoke(List tasks);
}
