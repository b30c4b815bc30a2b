package keys;

// Key of a pooled object.
public interface PoolKey {
    void offer();
}
