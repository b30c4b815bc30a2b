package home

import android.app.Activity

class UpdateCheckTask(@JvmField val activity: Activity)
