package adid;

import app.lifecycle.AppLogger2;

/**
 * Holds the advertising id once it has been read.
 */
public final class AdIdentity {
    public static final AppLogger2 logger = new AppLogger2("AdIdentity");
    public static volatile String umpState;

    private AdIdentity() {
    }
}
