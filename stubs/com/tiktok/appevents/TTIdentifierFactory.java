// Stand-in for the TikTok business SDK (not served here): called members only.
package com.tiktok.appevents;

import android.content.Context;

/** Reads the advertising id for the SDK; none is read here. */
public final class TTIdentifierFactory {
    private TTIdentifierFactory() {
    }

    public static void a(Context context) {
    }
}
