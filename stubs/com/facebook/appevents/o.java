// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

public final class o {
    private o() {
    }

    /** A time in milliseconds as the seconds and nanoseconds an event timestamp carries. */
    public static long[] f0(long millis) {
        long seconds = Math.floorDiv(millis, 1000L);
        long nanos = Math.floorMod(millis, 1000L) * 1_000_000L;
        return new long[]{seconds, nanos};
    }

    // Sends a crash report. Nothing is sent without the SDK.
    public static void R(Object report) {
    }

    // The device report a request carries: the package, local IP and Android id, as JSON.
    public static String Q(android.content.Context context, String localIp, String androidId) throws org.json.JSONException {
        org.json.JSONObject report = new org.json.JSONObject();
        report.put("package", context.getPackageName());
        report.put("localIp", localIp);
        report.put("androidId", androidId);
        return report.toString();
    }

    // Reads a protected server payload with the two config values. That is not available without
    // the SDK: it always fails, and the callers handle that as a failed response.
    public static String J(String data, String keyB, String keyC) {
        throw new IllegalStateException("payload cannot be read without the SDK");
    }
}
