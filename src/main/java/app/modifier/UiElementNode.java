package app.modifier;

/**
 * One node in an element's chain. kindFlags says which kinds this node is; childKindFlags the
 * kinds found in this node and those after it. child is the next node of the chain; layoutNode
 * the layout node whose chain this is.
 */
public class UiElementNode {
    public boolean attached;
    public UiElementNode parent;
    public UiElementNode child;
    public int kindFlags;
    public int childKindFlags;
    public Object layoutNode;
}
