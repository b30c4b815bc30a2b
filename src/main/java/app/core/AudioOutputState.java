package app.core;

/** What the HDMI audio plug last reported: 0 unknown, 1 unplugged, 2 plugged. */
public final class AudioOutputState {
    public static volatile int hdmiPlugState;

    private AudioOutputState() {
    }
}
