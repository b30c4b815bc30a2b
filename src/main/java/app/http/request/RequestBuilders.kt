package app.http.request

/** Request builder helpers. */
object RequestBuilders {
    @JvmStatic
    fun url(builder: RequestBuilder, url: String) {
        builder.url = url
    }
}
