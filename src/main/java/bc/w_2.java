package bc;

/** Marker type of the merged callback classes. */
public interface w_2 {
}
