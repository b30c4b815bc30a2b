package canvas;

import drawscope.NodeDrawScope;

/**
 * Draws a filled circle in a draw scope. Bits of mask pick defaults: 4 puts the center at the
 * scope's center; the other bits (alpha, style, filter, blend mode) keep the scope's defaults.
 */
public final class CircleDrawing {
    private CircleDrawing() {}

    public static void drawCircle(NodeDrawScope scope, long color, float radius, long center, int mask) {
        long c = (mask & 4) != 0 ? scope.getCenter() : center;
        scope.drawCircle(color, radius, c);
    }
}
