package net.zendezo

import android.content.Context
import app.ads.loader.CacheMode
import app.ads.loader.DebugAdListener
import app.ads.loader.HttpMethod
import app.ads.loader.HttpRequest
import app.async.HashHelper
import app.core6.ComponentHolder
import app.render.DispatchLambda
import app.privacy.signals.UrlLogMessage
import java.io.File
import java.util.HashMap
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.DownloadLogger

/**
 * Class to manage file downloads.
 *
 * @param context The application context.
 * @param tempDownloadDir The temporary download directory.
 * @param logger An instance of [DownloadLogger] for logging.
 */
class DownloadManager(
    context: Context,
    private val tempDownloadDir: File,
    private val logger: DownloadLogger
) {
    /**
     * Only the application context is kept, so a shorter-lived context passed in is not retained.
     */
    private val appContext = context.applicationContext

    /**
     * Downloads a file from a given URL.
     *
     * @param url The URL of the file to download.
     * @param outputFile The file where the downloaded content will be saved.
     * @param timeOut An optional timeout for the download operation.
     * @return A [Result] with the [DownloadData] representing the downloaded file, or null when no file or
     * execution time was reported.
     */
    suspend fun downloadFile(url: String, outputFile: File, timeOut: Duration?): Result<DownloadData?> {
        // The callback holds the continuation. onSuccess turns a missing file or execution time
        // into success(null), not a failure, and onError wraps the error in Result.failure.
        return suspendCancellableCoroutine { continuation ->
            val callback = ComponentHolder<DownloadData?>(
                context = continuation,
                onSuccess = { request, result ->
                    logger.debug("DownloadManager", UrlLogMessage(url, 2))

                    val executionTime = request?.executionTime
                    if (result == null || executionTime == null)
                        Result.success(null)
                    else Result.success(
                        DownloadData(
                            executionTime = executionTime,
                            output = result,
                        )
                    )
                },
                onError = { _, error ->
                    logger.error("DownloadManager", DispatchLambda(13, error, url))
                    Result.failure(error.error)
                }
            )

            // outputFile is the destination and tempDownloadDir the cache directory for this
            // request.
            val hashHelper = HashHelper(0).apply {
                file = outputFile
                cache = tempDownloadDir
                context = appContext.applicationContext
            }
            // A null timeout stays null, not zero. Otherwise it is whole milliseconds, so 1.5
            // seconds becomes 1500 and sub-millisecond parts are dropped.
            HttpRequest(
                url,
                HttpMethod.Get,
                HashMap(),
                HashMap(),
                CacheMode.Manual,
                timeOut?.inWholeMilliseconds,
                null,
                hashHelper,
                callback,
                null
            ).also {
                // The request is attached to the callback before it is enqueued, so it is already
                // set when a response arrives. The start is logged before enqueueing.
                callback.quaternary = it
                logger.debug("DownloadManager", UrlLogMessage(url, 1))
                it.enqueue(HttpRequest.DEFAULT_QUEUE)
            }
        }
    }

    /**
     * Get the metadata for the given URL.
     *
     * @param url The URL for which to fetch metadata.
     * @param timeOut An optional timeout for the fetchHead operation.
     * @return A [Result] with the [CallData] containing execution time and headers.
     */
    suspend fun fetchHead(url: String, timeOut: Duration?): Result<CallData> {
        // Unlike downloadFile, missing values get defaults: zero execution time and empty headers.
        // Success therefore always carries a CallData.
        return suspendCancellableCoroutine { continuation ->
            val callback = ComponentHolder<CallData>(
                context = continuation,
                onSuccess = { request, result ->
                    val executionTime = request?.executionTime ?: 0.toDuration(DurationUnit.MILLISECONDS)
                    val header = result ?: emptyMap()
                    Result.success(CallData(executionTime = executionTime, headers = header))
                },
                onError = { _, error ->
                    Result.failure(error.error)
                }
            )
            // No file is written here, so a DebugAdListener takes the HashHelper's place.
            HttpRequest(
                url,
                HttpMethod.Head,
                HashMap(),
                HashMap(),
                CacheMode.Manual,
                timeOut?.inWholeMilliseconds,
                null,
                DebugAdListener(),
                callback,
                null
            ).also {
                // Attached before enqueueing, for the same reason as in downloadFile.
                callback.quaternary = it
                it.enqueue(HttpRequest.DEFAULT_QUEUE)
            }
        }
    }
}
