// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/** The BMIFV identifier and its session budget, kept in the SDK's shared preferences. */
public final class BidMachineSharedPreferenceKt {
    private static final String PREFS = "io.bidmachine.bmifv";
    private static final String BMIFV = "bmifv";
    private static final String REMAINING = "bmifv_ttl_session_count_remaining";
    private static final String LAST_TTL = "bmifv_last_ttl_session_count";

    private BidMachineSharedPreferenceKt() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getBMIFVTtlSessionCountRemaining(Context context) {
        return prefs(context).getInt(REMAINING, 0);
    }

    public static void setBMIFVTtlSessionCountRemaining(Context context, int count) {
        prefs(context).edit().putInt(REMAINING, count).apply();
    }

    public static void increaseBMIFVTtlSessionCountRemaining(Context context, int by) {
        setBMIFVTtlSessionCountRemaining(context, getBMIFVTtlSessionCountRemaining(context) + by);
    }

    public static void decreaseBMIFVTtlSessionCountRemaining(Context context, int by) {
        setBMIFVTtlSessionCountRemaining(context, getBMIFVTtlSessionCountRemaining(context) - by);
    }

    public static void setLastBMIFVTtlSessionCount(Context context, int ttl) {
        prefs(context).edit().putInt(LAST_TTL, ttl).apply();
    }

    /** Stores a new BMIFV that lives for ttl sessions and returns it. */
    public static String generateBMIFV(Context context, int ttl) {
        String bmifv = UUID.randomUUID().toString();
        prefs(context).edit().putString(BMIFV, bmifv).putInt(REMAINING, ttl).apply();
        return bmifv;
    }
}
