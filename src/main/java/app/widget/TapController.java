package app.widget;

// Tracks taps on a view: the time of the last one and whether it was recent enough to make the
// next a follow-up tap.
public abstract class TapController {
    public long lastTapTime;
    public boolean recentTap;

    public abstract void handleTap();
}
