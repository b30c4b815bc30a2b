package app.io

/** A connected source and sink. */
interface StreamPair {
    fun getSource(): Source

    fun sink(): Sink
}
