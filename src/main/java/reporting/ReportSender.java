package reporting;

/** Sends the stored error reports; they go to a server not reachable here, so they stay stored. */
public final class ReportSender {
    private ReportSender() {
    }

    public static void sendAll() {
    }
}
