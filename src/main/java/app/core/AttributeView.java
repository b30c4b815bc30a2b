/*
 * xs0 subclass that exposes the map returned by uq0.o for its b_4 value.
 */
package app.core;

import ads_mobile_sdk.uq0;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

import java.util.Collections;
import java.util.Map;

public final class AttributeView extends xs0 {
    public AttributeView(zs0 prototype) {
        super(prototype);
    }

    public final Map getAttributes() {
        // b_4 must be a uq0 or the cast throws; callers get a read-only view, and any write throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(Collections.unmodifiableMap(uq0.o((uq0) this.b_4)));
    }
}
