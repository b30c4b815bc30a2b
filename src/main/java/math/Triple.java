package math;

/** Three values of a kind, e.g. three long arrays of the same length. */
public final class Triple {
    public final int kind;
    public Object x;
    public Object y;
    public Object z;

    public Triple(int kind) {
        this.kind = kind;
    }
}
