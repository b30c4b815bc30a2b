package app.coroutine;

import app.coroutine.handler.TaskToken;

/** A suspended task waiting to be resumed. */
public interface TaskDispatcher {
    /** Resumes the task with value, running it directly if it is already on token's thread. */
    void dispatchWait(TaskToken token, Object value);
}
