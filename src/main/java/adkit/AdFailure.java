package adkit;

/**
 * Reason an ad failed to load or show.
 */
public final class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }

    public static AdFailure of(String message) {
        return new AdFailure(message);
    }

    @Override
    public String toString() {
        return "AdFailure(" + message + ")";
    }
}
