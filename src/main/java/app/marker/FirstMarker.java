/*
 * Declares a final subclass of RangeMarker that adds no fields or methods.
 */
package app.marker;

import app.range.RangeMarker;

public final class FirstMarker extends RangeMarker {
}
