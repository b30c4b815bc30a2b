package imageinfo;

/**
 * Where a loaded bitmap came from.
 */
public final class BitmapLoadInfo {
    public final int source;

    public BitmapLoadInfo(int source) {
        this.source = source;
    }
}
