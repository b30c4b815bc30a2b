/*
 * Final vh1 subclass whose constructor passes the map to vh1 unchanged.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapBackedSchema extends vh1
{
    public MapBackedSchema(final Map map) {
        super(map);
    }
}
