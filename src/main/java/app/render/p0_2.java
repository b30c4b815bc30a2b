package app.render;

/**
 * A layout node; h is its lookahead root, or null when it takes part in no lookahead pass.
 */
public class p0_2 {
    public Object h;
}
