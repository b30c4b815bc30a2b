package app.render;

/** The coordinators of a layout node: the outer one wraps the rest, the inner one is the node's own. */
public class NodeChain {
    public final NodeCoordinator inner = new NodeCoordinator();
    public NodeCoordinator outer = inner;
}
