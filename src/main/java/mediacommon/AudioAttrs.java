package mediacommon;

import android.media.AudioAttributes;

/** The attributes audio is played with. */
public class AudioAttrs {
    public final int contentType;
    public final int usage;
    public final int flags;

    public AudioAttrs(int contentType, int usage, int flags) {
        this.contentType = contentType;
        this.usage = usage;
        this.flags = flags;
    }

    /** The platform attributes, as the audio manager's offload queries take them. */
    public AudioAttributes platformAttributes() {
        return new AudioAttributes.Builder().setContentType(contentType).setUsage(usage).setFlags(flags).build();
    }
}
