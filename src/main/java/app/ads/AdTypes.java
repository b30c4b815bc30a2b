package app.ads;

public final class AdTypes {
    /** prefix, then value, then the suffix character: ("Video started: ", 25, '%') gives "Video started: 25%". */
    public static String d(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }
}
