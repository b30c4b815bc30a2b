package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

/** A {@link vh1} backed by the given map. */
public final class MapBackedBuilder
        extends vh1 {

    public MapBackedBuilder(final Map map) {
        super(map);
    }
}
