package datastore;

// Gives the value to use in place of a corrupted file.
public interface CorruptionHandler {
    Object handleCorruption(CorruptionException exception);
}
