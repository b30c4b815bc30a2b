package eg;

// The instrumentation guard under its short name: b tells whether the owner is disabled, a records
// a throwable from the owner's code and disables it.
public final class a_2 {
    private a_2() {
    }

    public static boolean b(Object owner) {
        return InstrumentationGuard.isDisabled(owner);
    }

    public static void a(Object owner, Throwable throwable) {
        InstrumentationGuard.handleThrowable(owner, throwable);
    }
}
