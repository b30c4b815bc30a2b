package dispatch;

/**
 * A callback carrying an owner, a context object, a flag and a tag telling its use.
 */
public final class TaggedCallback {
    public final Object owner;
    public final Object context;
    public final boolean flag;
    public final int tag;

    public TaggedCallback(Object owner, Object context, boolean flag, int tag) {
        this.owner = owner;
        this.context = context;
        this.flag = flag;
        this.tag = tag;
    }
}
