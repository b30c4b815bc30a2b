// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package j5;

import android.media.AudioTrack;

/** Holds the platform audio track a sink writes to (a). */
public class w_2 {
    public final AudioTrack a;

    public w_2(AudioTrack a) {
        this.a = a;
    }
}
