package flow;

/** Input handed to a session when it ends. */
public interface Input {
}
