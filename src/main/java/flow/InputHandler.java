package flow;

/** Told when an input session ends. */
public interface InputHandler {
    void onSessionEnd(Object input);
}
