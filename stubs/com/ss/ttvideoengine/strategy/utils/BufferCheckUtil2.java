// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.ttvideoengine.strategy.utils;

public class BufferCheckUtil2 {
    public int lastValue;

    public static void a(BufferCheckUtil2 util, int value) {
        util.lastValue = value;
    }
}
