/*
 * Draw hook that receives the player events it draws with.
 */
package drawing;

import app.render.PlayerEvents;

public interface DrawCallback {
    void draw(PlayerEvents playerEvents);
}
