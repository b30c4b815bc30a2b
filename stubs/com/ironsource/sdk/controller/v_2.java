// Stand-in for the IronSource SDK (not served here): called members only.
package com.ironsource.sdk.controller;

/** Takes controller commands; without the SDK the last one is only kept. */
public class v_2 {
    public String lastCommand;

    public static void f(v_2 controller, String command) {
        controller.lastCommand = command;
    }
}
