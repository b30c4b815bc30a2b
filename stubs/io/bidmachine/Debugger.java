// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;

public final class Debugger {
    private Debugger() {
    }

    public static void setup(Context context) {
    }
}
