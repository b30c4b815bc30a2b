package cronet;

/** Logs the traffic info of one finished request through its logger. */
public final class TrafficInfoTask {
    public final Logger logger;
    public final Object info;

    public TrafficInfoTask(Logger logger, Object info) {
        this.logger = logger;
        this.info = info;
    }

    public Object buildInfo() {
        return info;
    }

    /** Where traffic info goes: a queue of events, tagged with the source name. */
    public static final class Logger {
        public final EventQueue eventQueue;
        public final String sourceName;

        public Logger(EventQueue eventQueue, String sourceName) {
            this.eventQueue = eventQueue;
            this.sourceName = sourceName == null ? "" : sourceName;
        }
    }

    public interface EventQueue {
        void log(String sourceName, Object info);
    }
}
