// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

/** The SDK's persistent HTTP request sender; its callers here only hand it on. */
public interface c_2 {
}
