// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

import java.util.HashMap;

// Parameters of an app event.
public final class g_2 {
    public final int kind;
    public final HashMap<String, Object> a = new HashMap<>();

    public g_2(int kind) {
        this.kind = kind;
    }
}
