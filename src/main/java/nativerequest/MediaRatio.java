package nativerequest;

/** The media aspect ratio a native request prefers. */
public enum MediaRatio {
    UNKNOWN,
    ANY,
    LANDSCAPE,
    PORTRAIT,
    SQUARE
}
