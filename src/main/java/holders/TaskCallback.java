package holders;

/**
 * The result of a background task and who it is for. kind says which task made it; first and
 * second hold its two values.
 */
public class TaskCallback {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public boolean flag;
    public Object first;
    public Object second;

    public TaskCallback(Object owner, Object arg, boolean flag, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.flag = flag;
        this.kind = kind;
    }

    public TaskCallback(int kind, boolean flag) {
        this(null, null, flag, kind);
    }
}
