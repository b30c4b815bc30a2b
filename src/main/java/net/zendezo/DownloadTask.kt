package net.zendezo

import q30.p0_2

/**
 * Represents a download task with a URL and a deferred result of the download operation.
 *
 * @property url The URL of the file to be downloaded.
 * @property deferred The deferred result of the download operation.
 */
data class DownloadTask(val url: String, val deferred: p0_2<*>)
