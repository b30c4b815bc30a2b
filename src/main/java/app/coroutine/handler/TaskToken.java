package app.coroutine.handler;

import java.util.concurrent.Executor;

/** The thread a resumed task continues on. */
public interface TaskToken extends Executor {
}
