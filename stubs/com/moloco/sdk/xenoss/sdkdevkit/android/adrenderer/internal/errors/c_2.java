// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

/** An internal ad error, reported to listeners. */
public class c_2 {
    public final String a;

    public c_2(String description) {
        this.a = description;
    }

    @Override
    public String toString() {
        return a;
    }
}
