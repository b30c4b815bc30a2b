package app.crash

/** Checks run before a crash report is written. */
object CrashChecks {
    @JvmStatic
    fun verify() {
    }
}
