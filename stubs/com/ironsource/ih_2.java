// Stand-in for the ironSource SDK (not served here): called members only.
package com.ironsource;

/** An ad action of a controller, posted to the main thread (kind 26); nothing to act on here. */
public final class ih_2 implements Runnable {
    public final Object controller;
    public final Object actionEvent;
    public final Object data;
    public final int kind;

    public ih_2(Object controller, Object actionEvent, Object data, int kind) {
        this.controller = controller;
        this.actionEvent = actionEvent;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
