package my;

/**
 * Factory of the extractors to try on a media stream.
 */
public interface p_2 {
    m_2[] createExtractors();
}
