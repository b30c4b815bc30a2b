package app.storage;

/**
 * The disk cache a writer edits an entry of. Writers finish or abort under its monitor, so only
 * the first of the two takes effect.
 */
public class DiskCache {
}
