package app.input;

// Takes text the user typed.
public interface InputHandler {
    void handleInput(String input);
}
