/*
 * vh1 subclass that only passes the given Map to its superclass.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapWrapper2 extends vh1
{
    public MapWrapper2(Map map)
    {
        super(map);
    }
}
