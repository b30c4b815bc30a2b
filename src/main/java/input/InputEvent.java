package input;

/**
 * An input event.
 */
public class InputEvent {
}
