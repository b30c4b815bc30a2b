package async;

// Receives the result of an asynchronous start-up step.
public interface ResultCallback {
}
