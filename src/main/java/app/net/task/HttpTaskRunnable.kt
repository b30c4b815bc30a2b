package app.net.task

import java.net.HttpURLConnection
import java.net.URL

/** Runs an HTTP task: a request to its URL with its headers. */
class HttpTaskRunnable(@JvmField val task: HttpTask) : Runnable {
    override fun run() {
        val connection = URL(task.url).openConnection() as HttpURLConnection
        try {
            for ((key, value) in task.headers) {
                connection.setRequestProperty(key, value)
            }
            connection.responseCode
        } finally {
            connection.disconnect()
        }
    }
}
