package adinput;

/** An input delivered to an InputHandler. */
public class InputEvent {
}
