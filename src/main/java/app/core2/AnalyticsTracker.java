package app.core2;

/** Tags analytics with the drama source in use (self-hosted or partner) for one event kind. */
public final class AnalyticsTracker {
    public final boolean useSelfProvider;
    public final int kind;

    public AnalyticsTracker(boolean useSelfProvider, int kind) {
        this.useSelfProvider = useSelfProvider;
        this.kind = kind;
    }

    public String providerName() {
        return useSelfProvider ? "JowoSelf" : "Pangle";
    }
}
