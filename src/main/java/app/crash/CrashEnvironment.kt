package app.crash

import android.content.Context

/** Where crash reports are written from. */
class CrashEnvironment(@JvmField val context: Context?)
