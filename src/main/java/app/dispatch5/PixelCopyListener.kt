package app.dispatch5

import android.graphics.Bitmap
import android.view.PixelCopy
import com.inmobi.media.zg_2
import com.vungle.ads.internal.util.j_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Pixel copy callback that forwards the result to one of two handlers, chosen by [kind].
 */
class PixelCopyListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : PixelCopy.OnPixelCopyFinishedListener {
    /**
     * copyResult is PixelCopy's result code and is passed on unchanged; every kind other than 0
     * goes to the bitmap handler.
     */
    override fun onPixelCopyFinished(copyResult: Int) {
        when (kind) {
            0 -> zg_2.a(first as Ref.BooleanRef?, second as zg_2?, copyResult)
            else -> {
                @Suppress("UNCHECKED_CAST")
                j_2.a(first as Function1<Any?, Unit>?, second as Bitmap?, copyResult)
            }
        }
    }
}
