// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

/** A part of a countdown button: plain, or with a timer (x_2). */
public abstract class a0_2 {
}
