/*
 * Declares an empty interface with no methods of its own.
 */
package app.media2;

public interface MeasureScope {
}
