package app.http.timeout

/** Configures a request's timeouts from its owner. */
class TimeoutBlock(@JvmField val owner: Any?, @JvmField val kind: Int)
