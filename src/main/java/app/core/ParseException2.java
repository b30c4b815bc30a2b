/*
 * Checked exception with no constructors or fields of its own.
 */
package app.core;

public final class ParseException2 extends Exception {
}
