package workspec;

/** A stored work request: its id and worker. */
public class WorkDefinition {
    public final String id;
    public final String workerClassName;
    // Raised each time the request is updated; a run of an older generation is refused.
    public int generation;

    public WorkDefinition(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
