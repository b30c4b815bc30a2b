package keys;

// A cryptographic key.
public abstract class Key {
}
