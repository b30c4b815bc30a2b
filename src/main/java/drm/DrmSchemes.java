package drm;

import java.util.UUID;

public final class DrmSchemes {
    /** Widevine, the default DRM scheme. */
    public static final UUID DEFAULT_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
}
