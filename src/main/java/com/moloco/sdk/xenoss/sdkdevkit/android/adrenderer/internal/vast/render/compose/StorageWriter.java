package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import app.drama3.PrefsStore;

/** Writes a value of the drama SDK's preferences ("jowospUtils"). */
public final class StorageWriter {
    private StorageWriter() {
    }

    /** Dropped while the SDK has no application context yet. */
    public static void put(String key, String value) {
        PrefsStore prefs = PrefsStore.getInstance();
        if (prefs != null) {
            prefs.putString(key, value);
        }
    }
}
