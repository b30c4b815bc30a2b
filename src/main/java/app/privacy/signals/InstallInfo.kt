/*
 * Groups install referrer, version and timing values with an instant flag; every field is
 * nullable.
 */
package app.privacy.signals

internal data class InstallInfo(
    val installReferrerUrl: String?,
    val installVersion: String?,
    val installReferrerClickSec: Long?,
    val installBeginSec: Long?,
    val installReferrerClickServerSec: Long?,
    val installBeginServerSec: Long?,
    val isGooglePlayInstant: Boolean?
)
