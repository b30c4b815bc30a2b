package app.media

import android.net.Uri
import java.util.UUID

/** DRM configuration of a media item. */
class DrmConfiguration(
    @JvmField val scheme: UUID,
    @JvmField val licenseUri: Uri?,
    @JvmField val licenseRequestHeaders: Map<String, String>,
    @JvmField val multiSession: Boolean,
    @JvmField val forceDefaultLicenseUri: Boolean,
    @JvmField val playClearContentWithoutKey: Boolean,
    @JvmField val forcedSessionTrackTypes: List<Int>,
    @JvmField val keySetId: ByteArray?,
)
