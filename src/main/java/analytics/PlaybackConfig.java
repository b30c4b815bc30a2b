/*
 * Reads the playback speed stored under "play_speed" in the "th_drama_shorts_config" store, with
 * 1.0f passed as the fallback value.
 */
package analytics;

import android.content.Context;

import app.ads.debug.DebugNativeAdHandler;

public abstract class PlaybackConfig {

    public static final DebugNativeAdHandler configStore = new DebugNativeAdHandler("th_drama_shorts_config");

    public static float getPlaybackSpeed(Context context) {
        return configStore.getFloat(context, "play_speed", 1.0f);
    }

}
