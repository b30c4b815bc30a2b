package image;

/**
 * Renders an image track with decoders from the factory.
 */
public final class ImageTrackRenderer extends renderer.MediaRenderer {
    public final ImageDecoderFactory decoderFactory;

    public ImageTrackRenderer(ImageDecoderFactory decoderFactory) {
        super(4);
        this.decoderFactory = decoderFactory;
    }
}
