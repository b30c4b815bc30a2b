/*
 * Adapts a DrawCallback to the DrawingNode interface by forwarding each draw2 call unchanged to
 * the wrapped callback.
 */
package drawing;

import app.painter.DrawingNode;
import app.render.PlayerEvents;

public final class DrawCallbackAdapter implements DrawingNode {
    public final DrawCallback callback;

    public DrawCallbackAdapter(DrawCallback drawCallback) {
        this.callback = drawCallback;
    }

    @Override
    public final void draw2(PlayerEvents playerEvents) {
        this.callback.draw(playerEvents);
    }
}
