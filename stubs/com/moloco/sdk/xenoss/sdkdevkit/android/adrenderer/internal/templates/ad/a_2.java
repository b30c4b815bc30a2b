// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

/** A web-view template ad; none is ever loaded here, so none is shown. */
public class a_2 {
}
