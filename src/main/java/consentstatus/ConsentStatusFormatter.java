package consentstatus;

/** Names of the consent statuses: 0 unknown, 1 not required, 2 required, 3 obtained. */
public final class ConsentStatusFormatter {
    private ConsentStatusFormatter() {
    }

    public static String statusName(int status) {
        switch (status) {
            case 1:
                return "NotRequired";
            case 2:
                return "Required";
            case 3:
                return "Obtained";
            default:
                return "Unknown";
        }
    }
}
