package extract;

/** The input an element reader reads element bodies from. */
public interface ExtractorInput extends androidx.media3.extractor.ExtractorInput {
}
