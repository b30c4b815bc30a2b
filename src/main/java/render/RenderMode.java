package render;

/** How a component renders. */
public enum RenderMode {
    DEFAULT,
    STUB
}
