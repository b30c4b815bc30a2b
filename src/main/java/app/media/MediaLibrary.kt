package app.media

/** Media library information. */
object MediaLibrary {
    const val version: String = "1.0"
}
