// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served here): called members only.
package com.mbridge.msdk.out;

/** Told whether the SDK's start succeeded. */
public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
