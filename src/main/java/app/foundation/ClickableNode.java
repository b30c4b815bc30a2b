package app.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A node that runs onClick when clicked. */
public class ClickableNode {
    public Function0<Unit> onClick;

    public ClickableNode(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    public Function0<Unit> getOnClick() {
        return onClick;
    }
}
