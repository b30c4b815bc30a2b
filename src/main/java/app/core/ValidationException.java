/*
 * Checked exception with no message, cause or extra state.
 */
package app.core;

public final class ValidationException extends Exception {}
