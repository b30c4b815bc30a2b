package app.request

/** Thrown when a fetcher returns no data. */
class NullDataException : RuntimeException("The request's data is null.")
