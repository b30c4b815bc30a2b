// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Reads the device's media volume for ad sound settings.
 */
public class SoundUtils {
    public static volatile int mediaVolume;

    public static void a(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaVolume = audioManager == null ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
