package app.upstream

/** One block of buffer memory handed out by an allocator. */
class Allocation(@JvmField val data: ByteArray, @JvmField val offset: Int)
