package admob;

/** Reads the ad network (mediation adapter class) named in an ad's response details. */
public final class Networks {
    private Networks() {
    }

    public static String networkName(Object responseDetails) {
        if (responseDetails == null) {
            return null;
        }
        Object name = AdSources.invoke(responseDetails, "getMediationAdapterClassName");
        return name == null ? null : name.toString();
    }
}
