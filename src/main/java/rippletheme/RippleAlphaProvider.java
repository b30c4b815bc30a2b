package rippletheme;

/**
 * Ripple alpha values for dragged, focused, hovered and pressed states.
 */
public interface RippleAlphaProvider extends app.ripple.RippleAlpha {
    float draggedAlpha();

    float focusedAlpha();

    float hoveredAlpha();

    float pressedAlpha();
}
