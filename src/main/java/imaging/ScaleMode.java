package imaging;

/** How an image is scaled into its view. */
public enum ScaleMode {
    FIT,
    FILL,
    CENTER_CROP
}
