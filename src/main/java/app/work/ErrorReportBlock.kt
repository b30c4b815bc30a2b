package app.work

/** Coroutine block that reports an error to a listener. */
class ErrorReportBlock(@JvmField val listener: Any?, @JvmField val error: Any?, @JvmField val continuation: Any?, @JvmField val kind: Int)
