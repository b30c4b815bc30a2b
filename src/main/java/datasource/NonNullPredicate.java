/*
 * Guava predicate whose test depends on mode. Modes 0, 3 and 4 accept a Map.Entry whose key is
 * non-null, and every other mode accepts any non-null object. In the entry modes, an argument that
 * is not a Map.Entry throws ClassCastException.
 */
package datasource;

import java.util.Map;

public final class NonNullPredicate implements com.google.common.base.Predicate {
    public final int mode;

    public NonNullPredicate(int mode) {
        this.mode = mode;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            case 1:
                return obj != null;
            case 2:
                return obj != null;
            case 3:
                return ((Map.Entry) obj).getKey() != null;
            case 4:
                return ((Map.Entry) obj).getKey() != null;
            default:
                return obj != null;
        }
    }
}
