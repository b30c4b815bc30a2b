package values;

// Dub mode preferences: a version and the chosen mode (1 dubbed, 2 original).
public final class DubModes {
    public final int version;
    public final int mode;

    private DubModes(int version, int mode) {
        this.version = version;
        this.mode = mode;
    }

    public static DubModes of(int version, int mode) {
        return new DubModes(version, mode);
    }
}
