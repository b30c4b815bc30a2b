package image;

/**
 * Makes image decoders for image tracks.
 */
public interface ImageDecoderFactory {
    ImageDecoderFactory DEFAULT = new ImageDecoderFactory() {
    };
}
