package media.picker;

public final class MediaFlags {
    public boolean enabled;
    public boolean locked;

    // The middle flag is accepted but not stored
    public MediaFlags(boolean enabled, boolean ignored, boolean locked) {
        this.enabled = enabled;
        this.locked = locked;
    }

    /**
     * Leaves both flags false.
     */
    public MediaFlags() {}
}
