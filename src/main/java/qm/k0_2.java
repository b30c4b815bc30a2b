package qm;

/** Marker type of the merged callback classes. */
public interface k0_2 {
}
