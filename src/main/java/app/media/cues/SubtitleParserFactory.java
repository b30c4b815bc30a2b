package app.media.cues;

/** Makes subtitle parsers for the formats it supports. */
public interface SubtitleParserFactory {
    boolean supportsFormat(Object format);
}
