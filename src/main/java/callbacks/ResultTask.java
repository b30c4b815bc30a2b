package callbacks;

/**
 * Main-thread delivery of a loaded ad to its owner.
 */
public final class ResultTask implements Runnable {
    public final Object owner;
    public final Object ad;
    public final String id;
    public final int kind;

    public ResultTask(Object owner, Object ad, String id, int kind) {
        this.owner = owner;
        this.ad = ad;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (owner instanceof Receiver) {
            ((Receiver) owner).onResult(id, ad);
        }
    }

    public interface Receiver {
        void onResult(String id, Object ad);
    }
}
