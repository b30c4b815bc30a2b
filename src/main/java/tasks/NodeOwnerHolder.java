package tasks;

/** Marker for holders of a node owner. */
public interface NodeOwnerHolder {
}
