package res;

import one.drama.shorts.R;

/** ThinkToggleButton's styleable attributes: 0 the off track, 1 the on track, 2 the off thumb, 3 the on thumb. */
public final class ToggleButtonStyleable {
    public static final int[] ThinkToggleButton = R.styleable.ThinkToggleButton;

    private ToggleButtonStyleable() {
    }
}
