package fragments;

/**
 * The state of the ad shown while scrolling the For You pager: whether one is pending, the token
 * of the request that owns it, and whether it has finished.
 */
public final class ScrollAdState {
    public boolean pending;
    public boolean finished;
    public boolean paused;
    public long token;
    public long activeToken;
    public long endTimeMs;
}
