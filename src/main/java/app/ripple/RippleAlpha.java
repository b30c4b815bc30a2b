package app.ripple;

/** The alphas of a ripple's states: dragged, focused, hovered, pressed. */
public interface RippleAlpha {
    float draggedAlpha();

    float focusedAlpha();

    float hoveredAlpha();

    float pressedAlpha();
}
