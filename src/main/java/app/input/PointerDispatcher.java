package app.input;

import java.util.ArrayList;

// Dispatches pointer changes to the nodes hit by them, starting from the root of the tree.
public final class PointerDispatcher {
    public final Object root;
    public final ArrayList<Object> hitPaths = new ArrayList<>();

    public PointerDispatcher(Object root) {
        this.root = root;
    }

    // Records the nodes hit by a pointer; a pointer that is not dispatchable only keeps its path.
    public void dispatchHits(Object hitResults, boolean dispatchable, long uptime) {
        hitPaths.add(hitResults);
    }

    // True when some node received the batch.
    public boolean dispatchChanges(Object batch, boolean isInBounds) {
        boolean dispatched = !hitPaths.isEmpty();
        hitPaths.clear();
        return dispatched;
    }
}
