package crashreport;

import java.util.concurrent.atomic.AtomicBoolean;

/** The crash reporter core: its controller writes non-fatal events into the open session. */
public class ReportCore {
    public final Controller controller;

    public ReportCore(Controller controller) {
        this.controller = controller;
    }

    /** Writes events of the current session; exceptionHandler is set while a crash is being handled. */
    public abstract static class Controller {
        public ExceptionHandler exceptionHandler;
        public SessionWriter sessionWriter;

        /** The id of the open session, or null when none is open. */
        public abstract String currentSessionId();
    }

    public static class ExceptionHandler {
        public final AtomicBoolean handling = new AtomicBoolean(false);
    }

    public interface SessionWriter {
        void persistEvent(Throwable throwable, Thread thread, String eventType, Object metadata, boolean includeAllThreads);
    }
}
