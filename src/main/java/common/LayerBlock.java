package common;

import one.drama.shorts.R;

/** ToggleView's styleable attributes: 0 the off colour, 1 the on colour. */
public final class LayerBlock {
    public static final int[] toggleViewAttrs = R.styleable.ToggleView;

    private LayerBlock() {
    }
}
