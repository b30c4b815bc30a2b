package app.dispatch4;

/**
 * Plain mutable state with no logic. Fields start false or zero.
 */
public final class PlaybackState {
    public boolean enabled;
    public boolean visible;
    public int retryCount;
    public long startTimeMs;
    public long endTimeMs;
    public long durationMs;

    // The interstitial that gates an episode switch: whether one is pending for the episode
    // targetEp of selection selectionToken, the token of its ad request (from tokenCounter, which
    // only grows), and whether the ad was closed while the switch could not go on.
    public boolean pending;
    public boolean closed;
    public int targetEp;
    public long selectionToken;
    public long requestToken;
    public long tokenCounter;
}
