// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

/** Where a media download stands. */
sealed class StreamStatus

class InProgress(@JvmField val file: File, @JvmField val progress: StreamProgress) : StreamStatus()

class Complete(@JvmField val file: File) : StreamStatus()

class Failed(@JvmField val error: Any?) : StreamStatus()

/** Bytes downloaded so far out of the total. */
open class StreamProgress(@JvmField val downloaded: Long, @JvmField val total: Long)

class ZeroProgress private constructor() : StreamProgress(0L, 0L) {
    companion object {
        @JvmField
        val VALUE = ZeroProgress()
    }
}
