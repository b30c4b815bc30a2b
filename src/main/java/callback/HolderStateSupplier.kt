/*
 * Supplies one of four values chosen by kind: 0 returns the DataProcessor itself, 1 builds a
 * MediaFileStore from its d and e, 2 builds a text report of holders per file, and any other kind
 * returns i0_2.a over a sum.
 */
package callback

import app.media.cache.DataProcessor
import app.media.cache.MediaFileStore
import q30.i0_2
import q30.l0_2

class HolderStateSupplier(
    val manager: DataProcessor,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return manager
            1 -> {
                val manager = manager
                return MediaFileStore(manager.d, manager.e)
            }
            2 -> {
                // Show current holder state per file
                val buffer = StringBuilder("Holder stat:")
                // The report reads k while holding j, so the map is walked under that lock; an
                // empty map yields "No active holds".
                synchronized(manager.j) {
                    if (manager.k.isEmpty()) {
                        buffer.append("\n No active holds")
                    } else {
                        for ((key, value) in manager.k) {
                            val line = "\nFile: " + key + "\nHolders: [" + value.joinToString(", ") + "]"
                            buffer.append(line)
                        }
                    }
                }
                return buffer.toString()
            }
            else -> return i0_2.a(l0_2.d() + manager.d.a())
        }
    }
}
