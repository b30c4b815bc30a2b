// Stand-in for an obfuscated class of the ironSource SDK (not served here): called members only.
package com.ironsource;

import android.content.Context;

/** An SDK component; d holds its static operations (no work without the SDK). */
public class Be {
    public static final Ops d = new Ops();

    /** The component's operations. */
    public static final class Ops {
        public void b(Be component, Context context, ne_2 settings) {
        }

        public void c(Be component, pe_2 request, c9_2 listener) {
        }
    }
}
