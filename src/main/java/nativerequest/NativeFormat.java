package nativerequest;

/** The ad formats a native request may take. */
public enum NativeFormat {
    NATIVE,
    CUSTOM_NATIVE,
    BANNER
}
