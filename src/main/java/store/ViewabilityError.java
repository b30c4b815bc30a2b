package store;

/** Why an ad's viewability could not be measured. */
public enum ViewabilityError {
    NOT_ATTACHED, NOT_VISIBLE, TOO_SMALL, OBSTRUCTED, INTERNAL
}
