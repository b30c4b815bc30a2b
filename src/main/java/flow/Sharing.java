package flow;

/** When a shared flow starts collecting its upstream. */
public enum Sharing {
    /** Starts at once and never stops. */
    standard,
    /** Starts with the first subscriber. */
    lazy;
}
