package audio;

/** Counts the bytes written to an audio track. */
public final class NodeOwnerHolder {
    public int count;
}
