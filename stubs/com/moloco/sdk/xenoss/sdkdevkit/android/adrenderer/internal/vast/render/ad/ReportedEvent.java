// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class ReportedEvent implements AdEvent {
    public final Object value;

    public ReportedEvent(Object value) {
        this.value = value;
    }
}
