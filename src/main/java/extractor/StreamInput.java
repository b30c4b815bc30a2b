package extractor;

import androidx.media3.extractor.ExtractorInput;

/** The stream an extractor reads and peeks. */
public interface StreamInput extends ExtractorInput {
}
