// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.ttvideoengine.strategy;

public class StrategyManager1 {
    public int lastValue;
    public int lastCode;
    public String lastMessage;

    public static void a(StrategyManager1 manager, int code, String message) {
        manager.lastCode = code;
        manager.lastMessage = message;
    }

    public static void h(StrategyManager1 manager, int value) {
        manager.lastValue = value;
    }
}
