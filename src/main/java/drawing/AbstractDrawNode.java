/*
 * Base for draw modifier nodes, with one shared callback that draws only the content.
 */
package drawing;

import app.render.DrawModifier;

import modifier.ModifierNode;

public abstract class AbstractDrawNode extends ModifierNode implements DrawModifier {
    public static final NoOpDrawCallback noOpCallback = new NoOpDrawCallback();
}
