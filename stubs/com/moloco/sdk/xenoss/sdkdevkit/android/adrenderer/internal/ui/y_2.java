// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

/** A button of an ad's controls: icon, label, colors and the component drawing it. */
public final class y_2 {
    public final Object painter;
    public final String contentDescription;
    public final long iconColor;
    public final Object component;
    public final long backgroundColor;

    public y_2(Object painter, String contentDescription, long iconColor, Object component, long backgroundColor) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.iconColor = iconColor;
        this.component = component;
        this.backgroundColor = backgroundColor;
    }
}
