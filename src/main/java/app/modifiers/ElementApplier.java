package app.modifiers;

import app.elements.Element;

/** Attaches elements to the tree it applies to. */
public interface ElementApplier {
    void attach(Element element);
}
