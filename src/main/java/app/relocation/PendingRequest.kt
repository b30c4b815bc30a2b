package app.relocation

/** A relocation request waiting in a [RequestQueue]. */
class PendingRequest(val rect: Any?)
