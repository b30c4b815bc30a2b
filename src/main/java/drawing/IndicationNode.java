/*
 * Draws the node's content first, then a translucent rectangle over the full size when the node is
 * pressed, hovered or focused. The three flags are read on each draw. onAttach starts a coroutine
 * in the node's scope with a PlayerView2 task built from this node.
 */
package drawing;

import app.render.DrawingModifier;
import app.render.PlayerEvents;

import color.Colors;

import coroutine.CoroutineBuilders;

import graphics.DrawScope;

import interaction.BorderStroke;

import modifier.ModifierNode;

public final class IndicationNode extends ModifierNode implements DrawingModifier {
    public boolean isPressed;
    public boolean isHovered;
    public boolean isFocused;
    public final BorderStroke interactionSource;

    public IndicationNode(BorderStroke interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void draw(PlayerEvents playerEvents) {
        playerEvents.drawContent();
        DrawScope drawScope = playerEvents.drawScope;
        long baseColor = Colors.DEFAULT;
        // Pressed takes precedence: it draws at 0.3 alpha and returns, so the 0.1 hover or focus
        // overlay never stacks on top of it.
        if (this.isPressed) {
            DrawScope.drawRect(playerEvents, Colors.withAlpha(baseColor, 0.3f), drawScope.getSize(), 0.0f, null, 122);
            return;
        }
        if (this.isHovered || this.isFocused) {
            DrawScope.drawRect(playerEvents, Colors.withAlpha(baseColor, 0.1f), drawScope.getSize(), 0.0f, null, 122);
        }
    }

    @Override
    public final void onAttach() {
        CoroutineBuilders.launch(getScope(), null, null, new PlayerView2(this, null), 3);
    }
}
