/*
 * When invoked, builds one of two objects from a shared ConfigHolder, chosen by kind.
 */
package net.zendezo

import android.content.Context
import app.core2.ConfigHolder
import concurrency.DispatcherProvider
import diagnostics.AppLogger
import java.io.File
import q30.i0_2
import q30.l0_2

class DownloadManagerProvider(private val holder: ConfigHolder, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            // Casts the holder's stored factory and its inputs, then calls the factory. A wrong
            // stored type throws ClassCastException.
            0 -> return (holder.managerFactory as (Context, File, AppLogger) -> DownloadManager)
                .invoke(
                    holder.context as Context,
                    holder.downloadDir as File,
                    holder.logger as AppLogger,
                )

            else -> {
                // Every kind except 0 takes this branch, including negative values.
                val dispatcher = (holder.dispatchers as DispatcherProvider).dispatcher()
                return i0_2.a(l0_2.d().plus(dispatcher))
            }
        }
    }
}
