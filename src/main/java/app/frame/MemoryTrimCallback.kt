package app.frame

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/** Runs [onTrim] when the system asks to trim memory or memory is low. */
class MemoryTrimCallback(val onTrim: () -> Unit) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() = onTrim()
    override fun onTrimMemory(level: Int) = onTrim()
}
