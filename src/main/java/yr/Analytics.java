package yr;

/**
 * Analytics switches read by the drama data code: whether Pangle tagging is disabled and whether
 * the alternate app id is used. Both are off unless set.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    public static Analytics current = INSTANCE;

    public boolean pangleDisabled;
    public boolean useAltAppId;
}
