package app.media2;

/**
 * Configuration enum for media preloading strategies
 */
public enum PreloadMode {
    /**
     * Preload the entire media
     */
    PRELOAD,

    /**
     * Stream the media without preloading
     */
    STREAM
}
