/*
 * vh1 subclass whose constructor only hands its map to vh1.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapWrapperA extends vh1 {
    public MapWrapperA(Map map) {
        super(map);
    }
}
