/*
 * Holds one disk-cache key's bookkeeping: two clean file paths, two matching .tmp dirty paths,
 * their lengths, and flags for readability, zombie status and the current editor. The init block
 * derives all four paths from the key, and snapshot opens both clean files at once and hands them
 * to a Snapshot, or returns null when the entry cannot be read.
 */
package app.cache.disk

import filesystem.Path
import filesystem.Source
import java.io.FileNotFoundException
import java.io.IOException
import nodes.NodeOffsetUtils
import util.Closeables
import util.JvmUtils

public class Entry(
    public val cache: DiskLruCache,
    public val key: String
) {

    /** Lengths of this entry's files. */
    public val lengths: LongArray = LongArray(2)
    /**
     * Index i holds directory/key.i in cleanFiles and directory/key.i.tmp in dirtyFiles; for key
     * abc these are abc.0, abc.1 and abc.0.tmp, abc.1.tmp.
     */
    public val cleanFiles = ArrayList<Path>()
    public val dirtyFiles = ArrayList<Path>()

    public var readable: Boolean = false

    public var zombie: Boolean = false

    public var currentEditor: NodeOffsetUtils? = null

    public var lockingSourceCount: Int = 0

    public var sequenceNumber: Long = 0

    public fun snapshot(): Snapshot? {
        val timeZone = JvmUtils.timeZone

        if (!this.readable) return null
        if (!this.cache.civilizedFileSystem && (this.currentEditor != null || this.zombie)) return null

        // Copy lengths for the snapshot
        val ls = lengths.clone()

        // Open sources eagerly.
        val sources = ArrayList<Source>()
        // If either clean file is missing, the sources opened so far are closed, the entry is
        // removed from the cache with any removal IOException swallowed, and null is returned.
        try {
            for (i in 0 until 2) {
                var source: Source = cache.fileSystem.source(cleanFiles[i])
                if (!cache.civilizedFileSystem) {
                    lockingSourceCount++
                    source = FaultHidingSource(source, cache, this)
                }
                sources.add(source)
            }
            return Snapshot(cache, key, sequenceNumber, sources, ls)
        } catch (e: FileNotFoundException) {
            for (source in sources) {
                Closeables.closeQuietly(source)
            }
            try {
                cache.removeEntry(this)
            } catch (e: IOException) {
            }
        }
        return null
    }

    /**
     * The init block runs after the property initializers above it, so cleanFiles and dirtyFiles
     * already exist; moving it above them would touch uninitialized lists.
     */
    init {
        // Re-use the same builder for every file name.
        val fileBuilder: StringBuilder = StringBuilder(key).append('.')
        val truncateTo: Int = fileBuilder.length
        for (i in 0..<2) {
            fileBuilder.append(i)
            cleanFiles.add(cache.directory.resolve(fileBuilder.toString()))
            fileBuilder.append(".tmp")
            dirtyFiles.add(cache.directory.resolve(fileBuilder.toString()))
            // Truncating back to "key." lets the next index reuse the same builder.
            fileBuilder.setLength(truncateTo)
        }
    }
}
