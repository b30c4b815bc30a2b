/*
 * Holds the suspended state of ChunkedMediaDownloader.downloadMedia; its fields keep the method's
 * locals while it is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import download.ChunkedMediaDownloader
import java.io.File
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DownloadContinuation(@JvmField val owner: ChunkedMediaDownloader, impl: ContinuationImpl) : ContinuationImpl(impl) {
        var downloader: ChunkedMediaDownloader? = null
        var file: File? = null
        var chunkRange: n20.h_2? = null
        var result: Result<Any?> = Result.success(null)
        var labelState = 0
        override fun invokeSuspend(x: Result<Any?>): Any? {
            // Stores the resumed result and sets the sign bit of labelState, then calls
            // downloadMedia again with this continuation so it continues where it stopped.
            this.result = x; this.labelState = this.labelState or Int.MIN_VALUE; return ChunkedMediaDownloader.downloadMedia(owner, null, null, this)
        }
    }
