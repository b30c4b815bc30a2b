/*
 * Passes its message to a0_2 with a fixed second argument 0.
 */
package di.provider;

import androidx.fragment.app.a0_2;

public final class ComponentKey extends a0_2 {
    public ComponentKey(String message) {
        super(message, 0);
    }

}
