package workspec;

import jobs.WorkConstraints;
import jobs.WorkData;

/** What a work request runs: its worker, input and constraints. */
public class WorkSpec {
    public final String id;
    public final String workerClassName;
    public WorkConstraints constraints;
    public WorkData input;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
