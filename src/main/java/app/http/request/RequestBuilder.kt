package app.http.request

/** Builds an HTTP request. */
class RequestBuilder {
    @JvmField
    var url: String? = null

    @JvmField
    var method: String = "GET"

    @JvmField
    val attributes: HashMap<String, Any?> = HashMap()

    fun setMethod(method: String) {
        this.method = method
    }
}
