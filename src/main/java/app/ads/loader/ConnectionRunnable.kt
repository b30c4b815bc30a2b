/*
 * Runs one step for a SourceLoader, chosen by type: 0 performs the HTTP request, and any other
 * value cancels the loader. The request path builds a URL from the loader's url and params, opens
 * the connection, and reads the status code. It delivers the parsed body on 200 and null on 204,
 * and reports any other code or thrown error. Both paths share the loader's cancelled flag. The
 * cancel path sets it, and the request path checks it before and after the status read so a
 * cancelled load is neither delivered nor reported. Cancellation also clears the loader's task,
 * registry and pending-result fields and queues a DispatchTask.
 */
package app.ads.loader

import android.os.SystemClock
import app.core.LogFormatter
import app.http.MultiMapBuilder
import app.registry.TaskRegistryImpl
import app.render.TimedBlock
import app.runner.DispatchTask
import app.worker.BaseWorker
import com.bumptech.glide.f_2
import com.bumptech.glide.g_2
import io.ktor.utils.io.s0_2
import java.net.HttpURLConnection
import java.net.URL

class ConnectionRunnable(val loader: SourceLoader, val type: Int) : BaseWorker(1) {
    override fun run() {
        when (this.type) {
            0 -> {
                val m = this.loader
                // This is the loader's own flag object, so a cancellation run on another thread is
                // seen by the checks below.
                val isCancelled = m.cancelled
                val startTime = SystemClock.elapsedRealtime()
                // elapsedRealtime is monotonic, so the start time handed to TimedBlock is
                // unaffected by wall-clock changes.
                val binder = TimedBlock(m, startTime, 1)
                var connection: HttpURLConnection? = null
                try {
                    val requestUrl = f_2.d(
                        m.url, m.params
                    )

                    val queryUrl = URL(requestUrl)
                    val conn = m.openConnection(queryUrl)
                    // Stored outside the try so the finally block receives the connection even
                    // when a later step throws.
                    connection = conn

                    if (!isCancelled.get()) {
                        val responseCode = conn.responseCode
                        // Reading responseCode blocks until the server answers, so a cancel that
                        // arrives during that wait is caught here and nothing is delivered.
                        if (!isCancelled.get()) {
                            var responseInfo: MultiMapBuilder? = null
                            // Response info is built only when a listener exists; otherwise null
                            // is passed to deliver and reportError.
                            if (m.listener != null) {
                                val resolvedUrl = conn.url
                                val headers = conn.headerFields
                                responseInfo = MultiMapBuilder(
                                    resolvedUrl,
                                    responseCode,
                                    headers
                                )
                            }

                            when (responseCode) {
                                HttpURLConnection.HTTP_OK -> {
                                    // With no parser set, parsedResult is null and delivery looks
                                    // the same as a 204.
                                    val parsedResult = m.parser?.parse(conn)
                                    binder.invoke()
                                    m.deliver(responseInfo, parsedResult)
                                }
                                HttpURLConnection.HTTP_NO_CONTENT -> {
                                    binder.invoke()
                                    m.deliver(
                                        responseInfo,
                                        null
                                    )
                                }
                                else -> {
                                    binder.invoke()
                                    // Any other status, such as 404 or 500, is reported with a
                                    // message built from the code; tag 1 here differs from tag 3
                                    // used for thrown errors.
                                    SourceLoader.reportError(m, responseInfo, s0_2(
                                        LogFormatter.format(responseCode, "Server returned ", " code")
                                    ), 1)
                                }
                            }
                        }
                    }
                } catch (e: AbortException) {
                    // Cancelled, do nothing
                } catch (e: Throwable) {
                    // Other errors
                    SourceLoader.reportError(m, null, e, 3)
                } finally {
                    // The finally block runs on every exit, including AbortException, other
                    // throwables and the early skips when cancelled.
                    binder.invoke()
                    g_2.A(connection)
                }
            }
            else -> {
                // Cancellation logic
                val cancelled = this.loader.cancelled
                // A second cancel returns here, so the cleanup and the DispatchTask run only when
                // the flag was still false at this check.
                if (cancelled.get()) {
                    return
                }
                cancelled.set(true)
                // Removes the pending connect task from the shared pendingTasks collection before
                // the loader drops its reference.
                this.loader.connectTask?.let { SourceLoader.pendingTasks.remove(it) }
                this.loader.connectTask = null
                this.loader.requestTask?.let { task ->
                    this.loader.registry?.let { (it as TaskRegistryImpl).remove(task) }
                }
                this.loader.registry = null
                this.loader.requestTask = null
                this.loader.pendingResult = null
                // Queued after every field is cleared, so the dispatched task sees the loader
                // already in its cancelled, emptied state.
                SourceLoader.executor.execute(DispatchTask(this.loader, 1))
            }
        }
    }
}
