// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.ttvideoengine.strategy;

public class StrategyManager2 {
    public int lastValue;

    public static void s(StrategyManager2 manager, int value) {
        manager.lastValue = value;
    }
}
