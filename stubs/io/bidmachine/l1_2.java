// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/**
 * Background step of init. Kind 1 reads the app's vendor id (IFV) from storage into the holder's b,
 * creating and storing one on first use.
 */
public final class l1_2 implements Runnable {
    private static final String PREFS = "io.bidmachine.ifv";
    private static final String KEY = "ifv";

    public final int a;
    public final Context b;
    public final a2_2 c;

    public l1_2(int kind, Context context, a2_2 holder) {
        this.a = kind;
        this.b = context;
        this.c = holder;
    }

    @Override
    public void run() {
        if (a != 1) {
            return;
        }
        SharedPreferences preferences = b.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String ifv = preferences.getString(KEY, null);
        if (ifv == null) {
            ifv = UUID.randomUUID().toString();
            preferences.edit().putString(KEY, ifv).apply();
        }
        c.b = ifv;
    }
}
