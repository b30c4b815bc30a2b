package workids;

import model.WorkSpec;

/** Makes work ids. */
public final class WorkIds {
    private WorkIds() {
    }

    public static WorkId fromSpec(WorkSpec spec) {
        return new WorkId(spec.id, spec.generation);
    }
}
