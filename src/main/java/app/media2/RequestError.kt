package app.media2

/** A request failure and its message. */
class RequestError(@JvmField val message: String)
