package workspec;

/** A stored work request: its id and worker. */
public class WorkDefinition {
    public final String id;
    public final String workerClassName;

    public WorkDefinition(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
