package support;

/**
 * Converts a value of one type into another.
 */
public interface Converter {
    Object convert(Object value);
}
