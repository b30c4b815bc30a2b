package app.render;

/** One coordinator of a layout node's chain, with its lookahead part when there is one. */
public class NodeCoordinator {
    public LookaheadPart lookaheadPart;

    public LookaheadPart lookahead() {
        return lookaheadPart;
    }
}
