/*
 * Contract for playback events on an item; only onPromoted must be implemented, the others default
 * to no-ops.
 */
package app.playback2;

import app.adsdk.AdSdkUtils;

public interface PlaybackListener {

    default void onSeek(AdSdkUtils item, int ep, int progress) {
    }

    default void onStart(AdSdkUtils item) {
    }

    default void onPause() {
    }

    default void onFirstFrame(AdSdkUtils item) {
    }

    void onPromoted(AdSdkUtils item);
}
