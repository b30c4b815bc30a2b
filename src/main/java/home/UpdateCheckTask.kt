package home

import androidx.fragment.app.FragmentActivity

class UpdateCheckTask(@JvmField val activity: FragmentActivity)
