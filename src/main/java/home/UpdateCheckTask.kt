package home

import androidx.fragment.app.FragmentActivity

/** What the main screen's delayed update check runs on: the screen the dialog shows over. */
open class UpdateCheckTask(@JvmField val activity: FragmentActivity)
