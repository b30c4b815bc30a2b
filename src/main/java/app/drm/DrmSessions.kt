package app.drm

/** Source of DRM sessions; NONE supports no DRM. */
open class DrmSessions {
    companion object {
        @JvmField
        val NONE = DrmSessions()
    }
}
