package app.http

/** The HTTP client. */
open class HttpClient
