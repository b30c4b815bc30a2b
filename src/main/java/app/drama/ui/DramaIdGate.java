/*
 * Holds a drama id, pause and enable flags and a timestamp; matchesId succeeds only while enabled
 * and the id is equal.
 */
package app.drama.ui;

public final class DramaIdGate {
    public long dramaId;
    public boolean enabled;
    public boolean paused;
    public long timestamp;

    public final boolean matchesId(long l) {
        return this.enabled && l == this.dramaId;
    }
}
