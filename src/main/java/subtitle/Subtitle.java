package subtitle;

import java.util.List;

/** Cues of a subtitle track, indexed by the times at which they change. */
public interface Subtitle {
    List<?> getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);
}
