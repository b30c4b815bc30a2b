package worktokens;

import workids.WorkId;

/** Marks one start of the work named by id; the same token stops it. */
public final class RunToken {
    public final WorkId id;

    public RunToken(WorkId id) {
        this.id = id;
    }
}
