package app.http.method

/** HTTP methods. */
object HttpMethods {
    const val GET = "GET"
}
