package work;

/** A request to start one generation of a work spec. */
public final class WorkToken {
    public final WorkId id;

    public WorkToken(WorkId id) {
        this.id = id;
    }

    /** A work spec id and the generation of the spec it was enqueued with. */
    public static final class WorkId {
        public final String workSpecId;
        public final int generation;

        public WorkId(String workSpecId, int generation) {
            this.workSpecId = workSpecId;
            this.generation = generation;
        }

        @Override
        public String toString() {
            return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
        }
    }
}
