package errors;

/**
 * Why a tracking URL could not be hit.
 */
public class TrackingError {
    public final String message;

    public TrackingError(String message) {
        this.message = message;
    }

    public static TrackingError withMessage(String message) {
        return new TrackingError(message);
    }
}
