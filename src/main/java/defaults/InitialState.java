package defaults;

/** The state a mode 4 MediaConsentHandler starts in. */
public enum InitialState {
    DEFAULT
}
