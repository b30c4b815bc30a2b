package app.modifier;

/** Hands a finished task's result back to its request; kind 9 is a blur task of a blur request. */
public final class TaskCallback {
    public final Object request;
    public final int kind;

    public TaskCallback(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }
}
