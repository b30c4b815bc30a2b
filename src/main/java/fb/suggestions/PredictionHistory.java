package fb.suggestions;

import java.util.HashMap;
import java.util.Map;

/** The last predicted event of each view path, kept for the process. */
public final class PredictionHistory {
    private static final Map<String, String> HISTORY = new HashMap<>();

    private PredictionHistory() {
    }

    public static synchronized void add(String pathId, String predicted) {
        HISTORY.put(pathId, predicted);
    }

    public static synchronized String get(String pathId) {
        return HISTORY.get(pathId);
    }
}
