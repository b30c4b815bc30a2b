/*
 * A WeakReference to the given object, with no reference queue or added behavior.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference {
    public WeakRef(Object referent) {
        super(referent);
    }
}
