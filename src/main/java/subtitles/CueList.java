package subtitles;

import java.util.List;

/** The cues shown at one presentation time. */
public class CueList {
    public final List<?> cues;
    public final long presentationTimeUs;

    public CueList(List<?> cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
