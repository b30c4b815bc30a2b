package image;

/**
 * Renders an image track with decoders from the factory.
 */
public final class ImageTrackRenderer {
    public final ImageDecoderFactory decoderFactory;

    public ImageTrackRenderer(ImageDecoderFactory decoderFactory) {
        this.decoderFactory = decoderFactory;
    }
}
