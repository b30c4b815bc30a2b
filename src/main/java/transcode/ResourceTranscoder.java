package transcode;

import decoding.DecodeOptions;
import imaging.ImageResource;

/**
 * Turns a decoded resource into the one a request wants.
 */
public interface ResourceTranscoder {
    ImageResource wrapResources(ImageResource resource, DecodeOptions options);
}
