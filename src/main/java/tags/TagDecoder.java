package tags;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

/** Decodes one ID3 tag, keeping only the frames the filter accepts (all when it is null). */
public final class TagDecoder {
    private final Id3Decoder decoder;

    public TagDecoder(Id3Decoder.FramePredicate frameFilter) {
        this.decoder = new Id3Decoder(frameFilter);
    }

    /** The metadata of the first size bytes of frame, or null when they hold no valid tag. */
    public Metadata decode(int size, byte[] frame) {
        return decoder.decode(frame, size);
    }
}
