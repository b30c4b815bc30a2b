// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package j5;

import android.media.AudioTrack;

/** The stream event callback an audio sink registers on its offloaded audio track. */
public class v_2 extends AudioTrack.StreamEventCallback {
    public final Object owner;
    public final int kind;

    public v_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
