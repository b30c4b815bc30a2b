package bm;

/** The noisy-audio receiver registration: its context, receiver and whether it is registered. */
public class NodeOffsetUtils {
    public Object context;
    public Object receiver;
    public boolean registered;

    public NodeOffsetUtils(Object context, Object receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
