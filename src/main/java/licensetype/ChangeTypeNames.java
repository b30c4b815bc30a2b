package licensetype;

// Names of licence change types.
public final class ChangeTypeNames {
    private ChangeTypeNames() {
    }

    public static String nameOf(int changeType) {
        switch (changeType) {
            case 1:
                return "UPGRADE";
            case 2:
                return "DOWNGRADE";
            case 3:
                return "PAUSED";
            default:
                return "NONE";
        }
    }
}
