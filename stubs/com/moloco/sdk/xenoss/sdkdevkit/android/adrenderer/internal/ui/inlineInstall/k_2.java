// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

/** Told which link an in-app store page opened. */
public interface k_2 {
    void a(String link);
}
