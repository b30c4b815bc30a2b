package crashtype;

/** Kinds of crash a report is assembled for. */
public enum CrashType {
    LAUNCH,
    JAVA,
    NATIVE,
    ANR,
    CUSTOM_JAVA
}
