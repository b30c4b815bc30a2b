package subtitles;

import java.util.List;

import cues.Cue;

/** The cues shown from startTimeUs for durationUs (endTimeUs is their end, or unset). */
public class TimedCues {
    public final List<Cue> cues;
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;

    public TimedCues(List<Cue> cues, long startTimeUs, long durationUs, long endTimeUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.endTimeUs = endTimeUs;
    }
}
