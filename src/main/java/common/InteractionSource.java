package common;

// Where user interactions come from; told of each one.
public interface InteractionSource {
    void onInteraction(Object interaction);
}
