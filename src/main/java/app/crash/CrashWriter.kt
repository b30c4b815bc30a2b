package app.crash

import java.io.File

/** Writes a crash report file. */
object CrashWriter {
    @JvmStatic
    fun write(appId: String, json: String, directory: File, file: File, time: String, root: File) {
        file.parentFile?.mkdirs()
        file.writeText("appId=$appId\ntime=$time\ndir=${directory.absolutePath}\nroot=${root.absolutePath}\n$json")
    }
}
