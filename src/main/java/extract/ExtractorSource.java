package extract;

/** The source an element reader reads element bodies from. */
public interface ExtractorSource extends androidx.media3.extractor.ExtractorInput {
}
