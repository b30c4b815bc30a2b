package app.image

import java.io.BufferedInputStream
import java.io.InputStream

/** A markable buffered stream whose buffer and mark limit are visible to readers. */
class BufferedStream(input: InputStream) : BufferedInputStream(input) {
    var markLimit: Int
        get() = marklimit
        set(value) {
            marklimit = value
        }

    val buffer: ByteArray
        get() = buf
}
