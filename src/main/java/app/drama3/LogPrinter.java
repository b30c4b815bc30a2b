package app.drama3;

/** The drama SDK's log printer, created once after init. */
public final class LogPrinter {
    public static volatile LogPrinter instance;

    public final int kind;

    public LogPrinter(int kind) {
        this.kind = kind;
    }
}
