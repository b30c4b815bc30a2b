package app.runtime

/**
 * Installation id together with its auth token.
 */
data class InstallationId(
        @JvmField val fid: String?,
        @JvmField val authToken: String?
) {
    /**
     * The text contains the auth token verbatim, so logging it exposes the token.
     */
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
