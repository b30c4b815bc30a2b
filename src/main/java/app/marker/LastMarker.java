/*
 * Declares a RangeMarker with a shared LAST instance, whose equality, hashing and text do not
 * depend on which instance is used.
 */
package app.marker;

import app.range.RangeMarker;

public final class LastMarker extends RangeMarker {
    public static final LastMarker LAST = new LastMarker();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any LastMarker is equal to any other, so code may compare against LAST with equals even
        // if another instance was created.
        if (!(other instanceof LastMarker)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return 967869129;
    }

    @Override
    public final String toString() {
        return "Last";
    }
}
