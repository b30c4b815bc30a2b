package adid;

import lifecycle.AppLogger;

/**
 * Holds the advertising id once it has been read.
 */
public final class AdIdentity {
    public static final AppLogger logger = new AppLogger("AdIdentity");
    public static volatile String umpState;

    private AdIdentity() {
    }
}
