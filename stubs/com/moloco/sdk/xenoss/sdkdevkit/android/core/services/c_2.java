// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** Kinds of ad controls, as reported in events. */
public enum c_2 {
    CLOSE, SKIP, MUTE, UNMUTE, CTA, REPLAY, AD_BADGE, PROGRESS_BAR
}
