package app.sdk

import android.content.Context

/** Process-wide SDK state: the application context and the SDK configuration. */
object SdkState {
    /** SDK configuration. */
    class Config(@JvmField val appId: Any?)

    @JvmField
    var context: Context? = null

    @JvmField
    var config: Config = Config(null)
}
