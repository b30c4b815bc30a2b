package app.storage;

// Where the user's interactions with a component come from.
public interface InteractionSource {
}
