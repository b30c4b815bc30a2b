package app.render;

/**
 * What a layout node needs redone: measure, layout, or the lookahead pass of either.
 */
public enum z_2 {
    MEASURE,
    LAYOUT,
    LOOKAHEAD_MEASURE,
    LOOKAHEAD_LAYOUT
}
