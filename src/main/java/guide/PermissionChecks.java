package guide;

/** Last state recorded by the permission guide checks. */
public final class PermissionChecks {
    public static volatile int state;

    private PermissionChecks() {
    }
}
