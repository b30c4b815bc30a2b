package keys;

// A cryptographic key.
public interface Key {
}
