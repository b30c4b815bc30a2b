package adsdk

import app.lifecycle.AppLogger2

object AdSdkManager {
    @JvmField
    val LOG = AppLogger2("AdSdkManager")
}
