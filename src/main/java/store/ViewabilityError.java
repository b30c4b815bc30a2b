package store;

/** Why an ad's viewability could not be measured. */
public enum ViewabilityError {
    NOT_ATTACHED("View is not attached to a window"),
    NOT_VISIBLE("View is not visible"),
    TOO_SMALL("View is too small"),
    OBSTRUCTED("View is obstructed"),
    INTERNAL("Internal error");

    public final String message;

    ViewabilityError(String message) {
        this.message = message;
    }
}
