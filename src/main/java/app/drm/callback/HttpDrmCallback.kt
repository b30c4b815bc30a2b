package app.drm.callback

import datasource.DataSourceFactory

/** Executes DRM key requests over HTTP. */
class HttpDrmCallback(
    @JvmField val defaultLicenseUrl: String?,
    @JvmField val forceDefaultLicenseUrl: Boolean,
    @JvmField val dataSourceFactory: DataSourceFactory,
) {
    @JvmField
    val requestProperties: HashMap<String, String> = HashMap()
}
