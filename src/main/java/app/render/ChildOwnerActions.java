package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What a parent's layout does to each child's alignment-line use, before and after it places them. */
public final class ChildOwnerActions {
    public static final Function1<ResultHandler, Unit> beforeLayout = child -> {
        child.usedDuringParentLayout = false;
        return Unit.INSTANCE;
    };

    public static final Function1<ResultHandler, Unit> afterLayout = child -> {
        child.previousUsedDuringParentLayout = child.usedDuringParentLayout;
        return Unit.INSTANCE;
    };

    private ChildOwnerActions() {
    }
}
