package admob;

/** Reads the name of the ad source that served an ad from its response details. */
public final class AdSources {
    private AdSources() {
    }

    public static String adSourceName(Object responseDetails) {
        if (responseDetails == null) {
            return null;
        }
        Object loaded = invoke(responseDetails, "getLoadedAdSourceResponseInfo");
        if (loaded == null) {
            return null;
        }
        Object name = invoke(loaded, "getName");
        return name == null ? null : name.toString();
    }

    static Object invoke(Object target, String method) {
        try {
            return target.getClass().getMethod(method).invoke(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
