package app.files

import android.content.Context
import java.io.File

/** Paths of the crash report files. */
object CrashFiles {
    @JvmStatic
    fun directory(context: Context?, name: String): File {
        val root = File(context!!.filesDir, "crash")
        return File(root, name)
    }

    @JvmStatic
    fun logFile(directory: File): File = File(directory, "log.txt")
}
