// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.ttvideoengine;

/** Playback resolutions; toString(type) gives the label for a stream type. */
public enum Resolution {
    Standard("360p"),
    High("480p"),
    SuperHigh("720p"),
    ExtremelyHigh("1080p");

    private final String videoLabel;

    Resolution(String videoLabel) {
        this.videoLabel = videoLabel;
    }

    public String toString(int type) {
        return this.videoLabel;
    }
}
