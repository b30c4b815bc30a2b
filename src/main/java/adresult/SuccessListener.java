package adresult;

/** Marker for receivers of a successful result. */
public interface SuccessListener {
}
