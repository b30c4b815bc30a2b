/*
 * Holds the open sources of one entry's files, with the key and sequence number at capture time;
 * close closes each source quietly.
 */
package app.cache.disk

import filesystem.Source
import java.io.Closeable
import util.Closeables

public class Snapshot(
    public val cache: DiskLruCache,
    public val key: String,
    public val sequenceNumber: Long,
    public val sources: ArrayList<Source>,
    lengths: LongArray
) : Closeable {
    override fun close() {
        for (source in sources) {
            Closeables.closeQuietly(source)
        }
    }
}
