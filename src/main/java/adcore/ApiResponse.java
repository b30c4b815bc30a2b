package adcore;

/**
 * Marker for an ad response object whose value can be read.
 */
public interface ApiResponse {
}
