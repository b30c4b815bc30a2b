package nodes;

/** An editor of a disk cache entry; once detached it no longer writes to the entry. */
public class NodeOffsetUtils {
    public boolean detached;

    public void detach() {
        detached = true;
    }
}
