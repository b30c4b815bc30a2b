package common

/** Callback tagged with the id of the call site that created it. */
class IdGenerator(@JvmField val id: Int)
