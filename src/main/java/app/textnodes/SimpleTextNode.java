package app.textnodes;

import app.modifier.UiElementNode;

/** A node drawing plain text; cachedLayout is the last measured layout. */
public class SimpleTextNode extends UiElementNode {
    public Object cachedLayout;
}
