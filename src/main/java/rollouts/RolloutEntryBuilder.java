package rollouts;

/** Builds one rollout assignment; the template version must be set (flag bit 1) before build. */
public final class RolloutEntryBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setFlags;

    public RolloutEntry build() {
        if ((setFlags & 1) == 0 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            throw new IllegalStateException("Missing required properties of the rollout assignment");
        }
        return new RolloutEntry(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }

    /** One rollout assignment. */
    public static final class RolloutEntry {
        public final String rolloutId;
        public final String variantId;
        public final String parameterKey;
        public final String parameterValue;
        public final long templateVersion;

        public RolloutEntry(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
            this.rolloutId = rolloutId;
            this.variantId = variantId;
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
            this.templateVersion = templateVersion;
        }
    }
}
