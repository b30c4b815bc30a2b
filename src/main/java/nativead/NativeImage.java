package nativead;

/**
 * An image of a native ad: its drawable or source.
 */
public final class NativeImage {
    public final Object image;

    public NativeImage(Object image) {
        this.image = image;
    }
}
