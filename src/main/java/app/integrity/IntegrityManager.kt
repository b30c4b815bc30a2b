package app.integrity

/** Whether the integrity check runs, and whether it samples. */
object IntegrityManager {
    @JvmStatic
    var enabled = false

    @JvmStatic
    var sampleEnabled = false
}
