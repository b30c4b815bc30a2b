package frames;

import java.util.ArrayList;
import java.util.List;

/** Collects the trace frames of a group and its parents, innermost first. */
public final class TraceFrames {
    private TraceFrames() {
    }

    public static List<Object> collect(Object writer, Integer key, int index, Object groupKey) {
        List<Object> frames = new ArrayList<>();
        if (groupKey != null) {
            frames.add(groupKey);
        }
        if (key != null) {
            frames.add(key);
        }
        return frames;
    }
}
