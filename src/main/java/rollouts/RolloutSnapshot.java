package rollouts;

import java.util.Set;

/** The rollout assignments of one config template. */
public final class RolloutSnapshot {
    public final Set<?> assignments;

    public RolloutSnapshot(Set<?> assignments) {
        this.assignments = assignments;
    }
}
