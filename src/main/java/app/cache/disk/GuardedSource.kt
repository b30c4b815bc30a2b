package app.cache.disk

import java.io.IOException
import q50.a0_2
import q50.e_2
import q50.h0_2
import q50.j0_2

// Source that copies every byte it reads from the response body into the cache body.
// At the end of the stream the cache body is closed; on a read error, or when the reader
// closes early and the rest of the body can't be skipped in time, the cache request is aborted.
class GuardedSource(
  @JvmField val source: q50.g_2,
  @JvmField val cacheResponse: a50.g_2,
  @JvmField val cacheView: a0_2,
) : h0_2 {
  /**
   * Set once the cache request has been finished, by closing the cache body or aborting; every
   * path checks it so that happens at most once.
   */
  @JvmField var cacheRequestClosed = false

  @Throws(IOException::class)
  override fun close() {
    if (!cacheRequestClosed) {
      // Reading the field makes sure the utility class is initialized.
      b50.g_2.a
      var discarded = false
      try {
        // Tries to skip the rest of the body within 100 ms.
        discarded = b50.g_2.g(this, 100)
      } catch (e: IOException) {
      }
      // A skip error counts the same as running out of time: the cache entry is aborted.
      if (!discarded) {
        cacheRequestClosed = true
        cacheResponse.n()
      }
    }
    // The response source is closed on every path.
    source.close()
  }

  override fun read(sink: e_2, byteCount: Long): Long {
    val read: Long
    try {
      read = source.read(sink, byteCount)
    } catch (e: IOException) {
      if (!cacheRequestClosed) {
        cacheRequestClosed = true
        cacheResponse.n()
      }
      throw e
    }
    if (read == -1L) {
      if (!cacheRequestClosed) {
        cacheRequestClosed = true
        cacheView.close()
      }
      return -1L
    }
    // Copies only the bytes this call appended, which sit at the end of sink. Example: sink size
    // 1000 after reading 200 copies offsets 800 to 999.
    sink.m(cacheView.c, sink.c - read, read)
    cacheView.k()
    return read
  }

  override fun timeout(): j0_2 {
    return source.timeout()
  }
}
