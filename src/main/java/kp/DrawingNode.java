package kp;

/** A gauge sample: memory and CPU readings of the session. */
public class DrawingNode {
    public String sessionId;
    public long timestampUs;
    public long usedAppJavaHeapMemoryKb;
    public long cpuUserTimeUs;
    public long cpuSystemTimeUs;
}
