/*
 * Hands the given map to the vh1 superclass constructor, exactly as MapWrapper does.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class SortedMapWrapper extends vh1 {
    public SortedMapWrapper(Map map) {
        super(map);
    }
}
