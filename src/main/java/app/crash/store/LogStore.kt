package app.crash.store

import java.io.File
import java.io.FileOutputStream

/** The crash log of one directory; current is the open log, if any. */
class LogStore(@JvmField val directory: File) {
    @JvmField
    var current: FileOutputStream? = null

    fun open(file: File) {
        current = FileOutputStream(file, true)
    }
}
