package apm;

/** Switches of the performance monitor; a forced crash is set only by a debug action. */
public final class ApmSwitch {
    private static volatile boolean forceCrash;

    private ApmSwitch() {
    }

    public static boolean isForceCrash() {
        return forceCrash;
    }

    public static void setForceCrash(boolean value) {
        forceCrash = value;
    }
}
