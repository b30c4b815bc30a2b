package app.render;

import app.modifier.UiElementNode;

/** An element node that hands its work to a chain of delegate nodes, starting at delegate. */
public class DelegatingElementNode extends UiElementNode {
    public UiElementNode delegate;
}
