package model;

/** A row of the WorkSpec table: one unit of work, its worker, state and schedule. */
public class WorkSpec {
    public final String id;
    public int state;
    public String workerClassName;
    public String inputMergerClassName;
    public byte[] input = new byte[0];
    public byte[] output = new byte[0];
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public int runAttemptCount;
    public long lastEnqueueTime = -1L;
    public int generation;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
