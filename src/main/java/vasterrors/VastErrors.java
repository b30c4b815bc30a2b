package vasterrors;

import iab.IabError;

// Errors of VAST playback.
public final class VastErrors {
    // IAB error code of a problem while playing the media file.
    public static final int PLAYBACK_ERROR = 405;

    private VastErrors() {
    }

    public static IabError create(String message) {
        return new IabError(PLAYBACK_ERROR, message);
    }
}
