// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** The Moloco view visibility tracker; the project only passes it along. */
public final class t_2 {
}
