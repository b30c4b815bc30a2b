package app.bundling;

/**
 * State that is saved into, and restored from, a Bundle.
 */
public interface BundleState {
}
