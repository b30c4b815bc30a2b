package app.gesture;

import app.input.PointerChange;

/** Which pointer changes are hit-tested: a new press, or a move without any press (hover). */
public final class ChangeChecks {
    private ChangeChecks() {
    }

    public static boolean isDispatchable(PointerChange change) {
        boolean down = change.pressed && !change.previousPressed;
        boolean hover = !change.pressed && !change.previousPressed;
        return down || hover;
    }
}
