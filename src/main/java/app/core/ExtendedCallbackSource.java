/*
 * Interface extending CallbackSource with no members of its own.
 */
package app.core;

public interface ExtendedCallbackSource extends CallbackSource {
}
