package loudness;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;

/**
 * Keeps the codecs registered with a loudness codec controller (API 35+). controller is null
 * until a session sets one; codecs holds every codec added while playing.
 */
public final class LoudnessControl {
    public Object controller;
    public final HashSet<MediaCodec> codecs = new HashSet<>();

    public void unregister(MediaCodec codec) {
        if (codecs.remove(codec) && controller != null) {
            ((LoudnessCodecController) controller).removeMediaCodec(codec);
        }
    }
}
