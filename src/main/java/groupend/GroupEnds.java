package groupend;

import composition.GroupComposer;

/** Ends the groups a composable left open, innermost first, one flag per group. */
public final class GroupEnds {
    private GroupEnds() {
    }

    public static void endAll(GroupComposer composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.endGroup(first);
        composer.endGroup(second);
        composer.endGroup(third);
        composer.endGroup(fourth);
    }
}
