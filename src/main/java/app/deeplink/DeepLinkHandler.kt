/*
 * Fetches a deep-link URI on the work dispatcher, then reports either the URI or its absence on
 * the result dispatcher.
 */
package app.deeplink

import android.net.Uri
import dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import tasks.LoadTask

internal suspend fun LoadTask.handleDeepLink() {
    // The cast throws ClassCastException if dispatchers is not a DispatcherProvider.
    val ui = dispatchers as DispatcherProvider
    // A failed fetch counts as no link.
    val uri: Uri? = withContext(ui.workDispatcher()) { fetch().getOrNull() }
    if (uri != null) {
        withContext(ui.resultDispatcher()) { onUriResolved(uri) }
    } else {
        withContext(ui.resultDispatcher()) { onUriMissing() }
    }
}
