package values;

// Encodes document content.
public interface ContentEncoder {
    String encode(String content);
}
