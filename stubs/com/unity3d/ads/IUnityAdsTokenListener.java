// Stand-in for the Unity Ads SDK (not served here): called members only.
package com.unity3d.ads;

/** Receives the Unity Ads bidding token, or null when there is none. */
public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
