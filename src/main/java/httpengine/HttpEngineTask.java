package httpengine;

/** Runs a request's read step (kind 2); a failing step ends the request with its error. */
public final class HttpEngineTask implements Runnable {
    public final JavaHttpRequest owner;
    public final ReadOperation operation;
    public final int kind;

    public HttpEngineTask(JavaHttpRequest owner, ReadOperation operation, int kind) {
        this.owner = owner;
        this.operation = operation;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            operation.run();
        } catch (Throwable e) {
            owner.fail(e);
        }
    }
}
