package status;

/** Names of consent statuses, for logs and events. */
public final class ViewInflater {
    private ViewInflater() {
    }

    /** UMP consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public static String consentStatusName(int status) {
        switch (status) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "REQUIRED";
            case 3:
                return "OBTAINED";
            default:
                return "UNKNOWN";
        }
    }
}
