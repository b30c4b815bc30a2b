package sj;

// Holds the owner node of a view tree.
public final class NodeOwnerHolder {
    public final Object owner;

    public NodeOwnerHolder(Object owner) {
        this.owner = owner;
    }
}
