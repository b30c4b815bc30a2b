package messaging;

/**
 * The crash monitor's messaging step at start. The monitor's own message channel is not part of
 * this build, so init only records that the step ran.
 */
public final class MessagingServiceState {
    public static volatile boolean initialized;

    private MessagingServiceState() {
    }

    public static void init() {
        initialized = true;
    }
}
