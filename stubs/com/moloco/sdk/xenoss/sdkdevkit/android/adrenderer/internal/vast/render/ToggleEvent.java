// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public final class ToggleEvent {
    public final Object value;

    public ToggleEvent(Object value) {
        this.value = value;
    }
}
