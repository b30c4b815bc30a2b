package serialization;

/** A serialized key or parameters object, named by its type URL. */
public interface Serialization {
    String getTypeUrl();
}
