package app.crash

/** One crash record, named by its directory. */
class CrashRecord(@JvmField val name: String)
