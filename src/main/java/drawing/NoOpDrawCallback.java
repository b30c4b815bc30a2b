/*
 * Draw callback that draws only the content itself, with nothing added before or after it.
 */
package drawing;

import app.render.PlayerEvents;

public final class NoOpDrawCallback implements DrawCallback {
    public static final NoOpDrawCallback instance = new NoOpDrawCallback();

    @Override
    public final void draw(PlayerEvents playerEvents) {
        playerEvents.drawContent();
    }
}
