package adinput;

/** Receives inputs. */
public interface InputHandler {
    void handle(Object input);
}
