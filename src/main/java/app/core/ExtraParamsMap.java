/*
 * Wraps a Map in a vh1, adding no behavior of its own.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class ExtraParamsMap extends vh1 {
    public ExtraParamsMap(Map map) {
        super(map);
    }
}
