package app.drm

import app.drm.callback.HttpDrmCallback
import app.policy.RetryPolicy
import java.util.UUID

/** Manages DRM sessions for one scheme. */
class DrmSessionManager(
    @JvmField val uuid: UUID,
    @JvmField val callback: HttpDrmCallback,
    @JvmField val keyRequestParameters: HashMap<String, String>,
    @JvmField val multiSession: Boolean,
    @JvmField val useDrmSessionsForClearContentTrackTypes: IntArray,
    @JvmField val playClearSamplesWithoutKeys: Boolean,
    @JvmField val retryPolicy: RetryPolicy,
) : DrmSessions() {
    @JvmField
    val sessions: ArrayList<Any> = ArrayList()

    @JvmField
    var offlineLicenseKeySetId: ByteArray? = null
}
