package app.api.provider

/** Provides the API. */
interface ApiProvider {
    fun get(): Any?
}
