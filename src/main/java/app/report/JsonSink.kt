package app.report

import org.json.JSONObject

/** Receives a JSON report to write. */
interface JsonSink {
    fun write(json: JSONObject)
}
