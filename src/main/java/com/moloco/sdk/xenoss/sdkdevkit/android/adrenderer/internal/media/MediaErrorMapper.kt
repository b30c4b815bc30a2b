package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

/** Default configuration: 500 KB, 1.0, false. */
@JvmField
internal val defaultConfig = RetryConfig(500 * 1024, 1.0, false)

/**
 * Converts an [Exception] into a [FetchError].
 *
 * @return The corresponding internal [FetchStatus] error.
 */
internal fun toFetchError(e: Exception): FetchError = when (e) {
    is UnknownHostException -> FetchStatus.UNKNOWN_HOST
    is SocketException -> FetchStatus.SOCKET_ERROR
    is SSLHandshakeException -> FetchStatus.SSL_HANDSHAKE_ERROR
    is IOException -> FetchStatus.IO_ERROR  // catches timeouts, EOF, etc
    is SecurityException -> FetchStatus.SECURITY_ERROR
    is MediaFetchException -> FetchStatus.MEDIA_FETCH_EXCEPTION
    is NumberFormatException -> FetchStatus.NUMBER_FORMAT_ERROR
    else -> FetchStatus.OTHER_ERROR
}
