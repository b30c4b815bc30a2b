// Stand-in for the Unity Ads SDK (not served here): called members only; loads no ad.
package com.unity3d.services.banners

class BannerView {
    companion object {
        @JvmStatic
        fun a(view: BannerView) {
        }
    }
}
