package cues;

import android.os.Parcel;

import java.util.List;

public final class CueEncoder {
    /** The cues and their duration as bytes: duration, count, then each cue's text. */
    public static byte[] encode(List<Cue> cues, long durationUs) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeLong(durationUs);
            parcel.writeInt(cues.size());
            for (Cue cue : cues) {
                parcel.writeString(cue.text == null ? null : cue.text.toString());
            }
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
