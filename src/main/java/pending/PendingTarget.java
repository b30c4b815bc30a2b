package pending;

/**
 * An episode the player is to move to once an ad is done: the selection it belongs to, the
 * one-based episode number (targetEp, also read as episode), and whether it was asked for by
 * the user.
 */
public final class PendingTarget {
    public final long selectionToken;
    public final int targetEp;
    public final int episode;
    public final boolean userInitiated;

    public PendingTarget(long selectionToken, int targetEp, boolean userInitiated) {
        this.selectionToken = selectionToken;
        this.targetEp = targetEp;
        this.episode = targetEp;
        this.userInitiated = userInitiated;
    }
}
