package codec;

// Writes a resource of one type; looked up by the type it handles.
public interface Codec {
}
