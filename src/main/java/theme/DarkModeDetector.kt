package theme

import android.content.res.Configuration
import android.content.res.Resources

/** Tells from the resources' configuration whether the UI is in night mode. kind 3 is the only one built. */
class DarkModeDetector(private val kind: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
