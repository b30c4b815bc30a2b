/*
 * Stores a discontinuity reason and position. When invoked with a PlayerListener, it forwards both
 * values to onDiscontinuityPosition.
 */
package app.player;

import app.core2.ActionCallback;

public final class ListenerEventInvoker implements ActionCallback {
    public final int reason;
    public final long position;

    public ListenerEventInvoker(PlayerPositionInfo playerPositionInfo, int reason, long position) {
        this.reason = reason;
        this.position = position;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onDiscontinuityPosition(this.reason, this.position);
    }
}
