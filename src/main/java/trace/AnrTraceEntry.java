package trace;

// One line of an ANR trace file: "pid,time,state" values kept as read.
public final class AnrTraceEntry {
    public final String line;
    public final String[] fields;

    public AnrTraceEntry(String line) {
        this.line = line;
        this.fields = line.split(",");
    }
}
