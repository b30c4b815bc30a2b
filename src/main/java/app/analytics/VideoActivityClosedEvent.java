/*
 * Carries a position and a finished flag; get_2 renders both as a log line, and invoke forwards
 * both unchanged to the listener's onDeviceVolumeChanged.
 */
package app.analytics;

import xh.e1_2;

public final class VideoActivityClosedEvent implements h20.b_2, rj.g_2 {
    public final int position;
    public final boolean finished;

    public VideoActivityClosedEvent(int position, boolean finished) {
        this.position = position;
        this.finished = finished;
    }

    @Override
    public Object get_2() {
        return "MediaView videoPlayerActivityClosed, position: " + this.position + ", finished: " + this.finished;
    }

    @Override
    public void invoke(Object object) {
        boolean finished = this.finished;
        e1_2 listener = (e1_2) object;
        listener.onDeviceVolumeChanged(this.position, finished);
    }
}
