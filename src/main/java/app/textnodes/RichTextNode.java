package app.textnodes;

import app.modifier.UiElementNode;

/** A node drawing styled text; cachedLayouts holds the last measured layouts. */
public class RichTextNode extends UiElementNode {
    public Object cachedLayouts;
}
