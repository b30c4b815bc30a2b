package app.model

import org.json.JSONObject

/**
 * Holds the on-device models of the Facebook SDK's features. No model server is reachable here,
 * so a fetch yields nothing and the stored models stay as they are.
 */
object ModelManager {
    @JvmStatic
    val models: MutableMap<String, JSONObject> = HashMap()

    @JvmStatic
    fun fetchModels(): JSONObject? = null

    @JvmStatic
    fun addModels(json: JSONObject) {
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val model = json.optJSONObject(key) ?: continue
            models[key] = model
        }
    }

    @JvmStatic
    fun enableFeatures() {
        // Features are enabled per model; with no models nothing is enabled.
    }
}
