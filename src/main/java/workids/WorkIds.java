package workids;

import workspec.WorkDefinition;

/** Makes work ids. */
public final class WorkIds {
    private WorkIds() {
    }

    public static WorkId fromSpec(WorkDefinition spec) {
        return new WorkId(spec.id, spec.generation);
    }
}
