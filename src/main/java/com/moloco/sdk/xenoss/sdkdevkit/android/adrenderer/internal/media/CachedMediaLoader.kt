package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.moloco.sdk.internal.FailureResult
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.SuccessResult

import e4.e_2

import io.bidmachine.m2_2

import java.io.File

import kotlinx.coroutines.CoroutineScope

internal class CachedMediaLoader {

    /**
     * Fetches media from the specified URL.
     *
     * @param url The URL to fetch the media from.
     * @return [FetchOutcome] containing either a [CachedFile] or a [FetchStatus] error.
     */

    suspend fun fetch(store: MediaCacheStore, url: String): FetchOutcome {
        // An empty URL is rejected before a lock is created for it.
        if (url.isEmpty()) return FetchStatus.EMPTY_URL

        // One lock per URL, so the same asset is never fetched twice at the same time
        val mutex = store.urlMutexes.getOrPut(url) { z30.d_2.a() }
        mutex.a()
        try {
            return try {
                val storageResult = store.storageDir()
                val dir: File = when (storageResult) {
                    is FailureResult -> {
                        MolocoLogger.warn(
                            "MediaCacheRepository",
                            "Failed to retrieve storageDir with error code: ${storageResult.error.errorCode}"
                        )
                        // Only codes 100, 101 and 102 get their own status; any other code maps to
                        // STORAGE_ERROR_OTHER.
                        return when (storageResult.error.errorCode) {
                            100 -> FetchStatus.STORAGE_ERROR_100
                            101 -> FetchStatus.STORAGE_ERROR_101
                            102 -> FetchStatus.STORAGE_ERROR_102
                            else -> FetchStatus.STORAGE_ERROR_OTHER
                        }
                    }

                    is SuccessResult -> {
                        storageResult.value
                    }
                }

                val check = m2_2.l(url)
                val dstFile = File(dir, check)

                if (dstFile.exists()) {
                    // If the companion file checked below exists, ChunkedMediaDownloader only partially
                    // downloaded the media file, so it is deleted and downloaded again
                    if (dstFile.exists() && wo.m_2.T(dstFile).exists()) {
                        MolocoLogger.info(
                            "MediaCacheRepository",
                            "Media file was partially downloaded by ChunkedMediaDownloader. Deleting the file and redownloading"
                        )
                        dstFile.delete()
                    } else {
                        MolocoLogger.info("MediaCacheRepository", "Found asset in cache: $url")
                        return CachedFile(dstFile)
                    }
                }

                // The download goes to a separate TEMP file and is renamed only on success, so a
                // file under the final name is complete unless the companion file checked above
                // exists.
                val tmpFile: File = File(dir, check + "TEMP")
                MolocoLogger.debug(
                    "MediaCacheRepository",
                    "Asset not found in cache. Downloading to tmp file[already exists == ${tmpFile.exists()}]"
                )
                // A TEMP file left by an earlier failed attempt is removed so the new download
                // does not start on top of stale bytes.
                if (tmpFile.exists()) {
                    tmpFile.delete()
                }

                val downloader = store.downloader
                val response: FetchOutcome = q30.l0_2.z(kotlinx.coroutines.Dispatchers.IO) {
                    downloader.download(url, tmpFile)
                }


                if (response is CachedFile) {
                    MolocoLogger.debug("MediaCacheRepository", "Renaming tmp file to dst file")
                    // If the rename fails, the TEMP file is not deleted here and RENAME_FAILED is
                    // returned.
                    val success = tmpFile.renameTo(dstFile)
                    if (!success) {
                        MolocoLogger.info(
                            "MediaCacheRepository",
                            "Renaming to dst file failed, dstFile exists: ${dstFile.exists()}"
                        )
                        return FetchStatus.RENAME_FAILED
                    }
                    return CachedFile(dstFile)
                }
                return response
            } catch (e: Exception) {
                MolocoLogger.error("MediaCacheRepository", "Failed to fetch media from url: $url", e)
                // Any exception becomes a FetchError instead of propagating to the caller.
                toFetchError(e)
            }
        } finally {
            // The lock is released on every path, including the early storage-error and cache-hit
            // returns and a caught exception, so later fetches of the same URL are not blocked.
            mutex.b(null)
        }
    }

    /**
     * Applies every migration in [list] that should run, starting from [initial],
     * and adds a cleanup step for each applied migration to [target].
     *
     * @param list The migrations to check and apply.
     * @param target The list that collects the cleanup steps of the applied migrations.
     * @param initial The data to start migrating from.
     * @return The migrated data.
     */

    private suspend fun <T> migrate(
        list: List<e_2<T>>,
        target: ArrayList<suspend () -> Unit>,
        initial: T,
    ): T {
        var result = initial
        list.forEach { migration ->
            if (migration.shouldMigrate(result)) {
                // The cleanup is queued before migrate runs, so it stays in target even if that
                // migration throws.
                target.add { migration.cleanUp() }
                // Each migration is checked against the result of the previous ones, so the order
                // of list matters.
                result = migration.migrate(result)
            }
        }
        return result
    }

    /**
     * Loads the file for [fileRequest] and decodes it into a [Bitmap] using the specified [BitmapFactory.Options].
     *
     * @param fileRequest The file request to load the image from.
     * @param bitmapOptions The options to apply to the bitmap during decoding.
     * @param coroutineScope Handed on together with the loaded file once the bitmap is decoded.
     * @return [Result] containing the loaded [Bitmap] if success, otherwise [Throwable].
     */

    private suspend fun load(
        store: z00.l_2,
        fileRequest: f10.i1_2,
        coroutineScope: CoroutineScope,
        bitmapOptions: BitmapFactory.Options?,
    ): Result<Bitmap> {
        val fileResult: Result<File> = store.e(fileRequest)

        val file: File? = fileResult.getOrNull()

        val bitmap: Bitmap? = q30.l0_2.z(store.c.a()) {
            file?.inputStream()?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, bitmapOptions)
            }
        }

        // decodeStream returns null for data it cannot decode, so a readable but invalid file also
        // ends up as a failure.
        return if (file != null && bitmap != null) {
            // Skipped when store.d.value is null; the bitmap is still returned.
            store.d.value?.g(file, coroutineScope)
            Result.success(bitmap)
        } else {
            // the file's failure, or a fallback error when loading the file did not fail
            Result.failure(
                fileResult.exceptionOrNull() ?: z00.l_2.a(store),
            )
        }
    }
}
