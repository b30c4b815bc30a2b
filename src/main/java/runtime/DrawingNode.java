package runtime;

/** Marker for nodes that draw a value. */
public interface DrawingNode {
}
