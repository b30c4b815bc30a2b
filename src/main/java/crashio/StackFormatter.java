package crashio;

import java.util.Map;

public final class StackFormatter {
    private StackFormatter() {}

    /** One "at frame" line per element. */
    public static String format(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : trace) {
            sb.append("  at ").append(element).append('\n');
        }
        return sb.toString();
    }

    /** The stacks of every live thread except the one named skipThread. */
    public static String dumpAllThreads(String skipThread) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            String name = entry.getKey().getName();
            if (skipThread != null && skipThread.equals(name)) {
                continue;
            }
            sb.append('"').append(name).append("\"\n").append(format(entry.getValue())).append('\n');
        }
        return sb.toString();
    }
}
