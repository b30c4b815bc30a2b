package workspec;

/** A scheduled job: its id and the constraints it runs under. */
public class JobSpec {
    public final String id;
    public Object constraints;

    public JobSpec(String id, Object constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
