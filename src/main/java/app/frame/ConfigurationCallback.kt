package app.frame

import android.content.ComponentCallbacks
import android.content.res.Configuration

/** Forwards configuration changes to [onChange]. */
class ConfigurationCallback(val onChange: (Configuration) -> Unit) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) = onChange(newConfig)
    override fun onLowMemory() {}
}
