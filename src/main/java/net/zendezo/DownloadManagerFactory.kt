package net.zendezo

import android.content.Context
import java.io.File
import logging.DownloadLogger

/**
 * Holds the function that creates [DownloadManager] instances.
 */
object DownloadManagerFactory {
    /**
     * Creates a DownloadManager instance with the provided context, temporary download directory, and logger.
     */
    val FACTORY = {
            context: Context, tempDownloadDir: File, logger: DownloadLogger ->
        DownloadManager(
            context = context,
            tempDownloadDir = tempDownloadDir,
            logger = logger
        )
    }
}
