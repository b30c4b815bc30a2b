package net.zendezo

import java.io.File
import kotlin.time.Duration

/**
 * Represents data related to a downloaded file.
 *
 * @property executionTime The duration of the download operation.
 * @property output The downloaded file.
 */
data class DownloadData(val executionTime: Duration, val output: File)
