package app.tasks;

/** Hands hashed user data on to the events it is attached to; kind says which data it is. */
public final class SendTask implements Runnable {
    public static volatile Object lastPayload;

    public final Object payload;
    public final int kind;

    public SendTask(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastPayload = payload;
    }
}
