package app.draw;

import app.holders.SharedHolder;
import app.modifier.UiElementNode;

/** A drawing node that caches its drawing; layerHolder keeps the graphics context it reuses. */
public class CacheDrawNode extends UiElementNode {
    public SharedHolder layerHolder;
}
