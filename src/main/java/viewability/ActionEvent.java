package viewability;

/**
 * A viewability event of an ad view.
 */
public enum ActionEvent {
    Impression,
    Viewable,
    NotViewable
}
