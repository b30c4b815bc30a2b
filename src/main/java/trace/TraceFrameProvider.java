package trace;

import java.util.List;

// Gives the trace frames of a composition, from the group at the given parent index outwards.
public interface TraceFrameProvider {
    List<?> getMergedCues(Integer parentIndex);
}
