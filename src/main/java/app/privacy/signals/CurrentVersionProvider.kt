/*
 * Parses the built-in version string on every call; if parsing returns null, it logs an error and
 * returns 0.0.0 instead.
 */
package app.privacy.signals

import logging.SdkLogs
import version.SemanticVersion
import versioning.parseVersion

internal object CurrentVersionProvider : () -> SemanticVersion {
    override fun invoke(): SemanticVersion {
        val version = "3.7.1".parseVersion()
        return if (version != null) {
            version
        } else {
            SdkLogs.logger.error("Unexpected version parsing error: 3.7.1")
            SemanticVersion(0, 0, 0)
        }
    }
}
