/*
 * Builds an l_2 cache from a kind-0 HolderStateSupplier, which returns the given DataProcessor, a
 * value from i0_2.a, and i_2.i, while holding shared fields.
 */
package callback

import app.media.CodecFactory
import app.media.cache.DataProcessor
import cw.a_2
import fm.LayerBlock
import app.ads.i_2
import java.util.concurrent.atomic.AtomicBoolean
import m10.k_2
import q30.i0_2
import q30.l0_2
import imageloader.l_2

object MediaFileCacheFactory {
    /**
     * Volatile makes writes to this field visible to other threads immediately.
     */
    @Volatile
    var cacheInstance: a_2? = null
    var cacheLoader: CodecFactory? = null
    var cacheStore: LayerBlock? = null

    val started = AtomicBoolean(false)

    fun createFileCache(mediaFileCacheManager: DataProcessor): l_2 {
        return l_2(
            HolderStateSupplier(mediaFileCacheManager,0),
            i0_2.a(l0_2.d()+ k_2.g.b()),
            i_2.i
        )
    }
}
