package kp;

import java.util.HashMap;
import java.util.Map;

/** A trace: its name, start and duration, and counters. */
public class TraceRecord {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new HashMap<>();
}
