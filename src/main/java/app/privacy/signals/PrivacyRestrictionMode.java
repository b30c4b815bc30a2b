package app.privacy.signals;

/** How strictly user data is restricted; the code is what is stored. */
public enum PrivacyRestrictionMode {
    NONE(0),
    SOFT(1),
    STRICT(2);

    public final int code;

    PrivacyRestrictionMode(int code) {
        this.code = code;
    }
}
