// Stand-in for the Unity Ads SDK (not served here): called members only.
package com.unity3d.ads

interface InitializationListener {
    fun onInitializationFailed(message: String?)
}
