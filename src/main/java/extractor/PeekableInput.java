package extractor;

import androidx.media3.extractor.ExtractorInput;

/** An extractor input that can be peeked without moving the read position. */
public interface PeekableInput extends ExtractorInput {
}
