package app.media.cues;

import java.util.List;

/** Cues over time: the times at which they change, and the cues shown at a time. */
public interface CueTimeline {
    int getEventTimeCount();

    long getEventTime(int index);

    int getNextEventTimeIndex(long timeUs);

    List<Object> getCues(long timeUs);
}
