package coroutine;

/**
 * A continuation that can be resumed on a given dispatcher.
 */
public interface ResumableContinuation {
    void resumeOn(TaskDispatcher dispatcher, Object value);
}
