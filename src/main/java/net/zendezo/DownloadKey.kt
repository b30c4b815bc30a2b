package net.zendezo

/**
 * Represents a unique key for identifying a file download task.
 *
 * @property url The URL of the file to be downloaded.
 * @property outputFilePath The path where the downloaded file will be saved.
 */
data class DownloadKey(val url: String, val outputFilePath: String)
