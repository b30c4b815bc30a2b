package mediacodec;

/** A decoder the player may use: its name and whether it can run detached from a surface. */
public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final boolean detachedSurfaceSupported;

    public CodecInfo(String name, String mimeType, boolean detachedSurfaceSupported) {
        this.name = name;
        this.mimeType = mimeType;
        this.detachedSurfaceSupported = detachedSurfaceSupported;
    }

    @Override
    public String toString() {
        return name;
    }
}
