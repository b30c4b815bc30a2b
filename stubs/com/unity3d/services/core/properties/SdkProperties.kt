// Stand-in for the Unity Ads SDK (not served here): called members only; initializes nothing.
package com.unity3d.services.core.properties

import com.unity3d.ads.InitializationListener

object SdkProperties {
    @JvmStatic
    fun e(listener: InitializationListener) {
        listener.onInitializationFailed("Unity Ads SDK not available")
    }
}
