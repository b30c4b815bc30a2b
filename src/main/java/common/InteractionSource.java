package common;

// Told when the interaction state of a component changes.
public interface InteractionSource {
    void onStateChanged(boolean active);
}
