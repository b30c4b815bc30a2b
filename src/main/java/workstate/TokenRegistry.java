package workstate;

import java.util.LinkedHashMap;
import java.util.Map;
import workids.WorkId;
import worktokens.RunToken;

/** The run token of each work id that has been started; callers hold the lock. */
public class TokenRegistry {
    public final Map<WorkId, RunToken> tokens = new LinkedHashMap<>();

    /** The token for id, made and kept on first use. */
    public RunToken tokenFor(WorkId id) {
        RunToken token = tokens.get(id);
        if (token == null) {
            token = new RunToken(id);
            tokens.put(id, token);
        }
        return token;
    }

    /** Removes and returns the token for id, or null when none was kept. */
    public RunToken remove(WorkId id) {
        return tokens.remove(id);
    }
}
