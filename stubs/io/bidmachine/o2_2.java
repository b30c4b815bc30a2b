// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.SharedPreferences;

/** Passes each changed shared-preference key on to the consent settings. */
public final class o2_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final a3_2 a;
    public final int b;

    public o2_2(a3_2 settings, int kind) {
        this.a = settings;
        this.b = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        a.c(sharedPreferences, key);
    }
}
